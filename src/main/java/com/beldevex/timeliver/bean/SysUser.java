/*
 * Holds a user's profile: nickname, avatar, signature, role, sex, birthday, address, profession,
 * registration time and VIP time, read and written through plain accessors with no validation.
 */
package com.beldevex.timeliver.bean;

/**
 * 用户信息
 */
public class SysUser {

    private String nickname;

    private String avatar;

    private String signature;

    /**
     * Numeric code kept as given; this class assigns no meaning to its values, and like sex it may
     * be null.
     */
    private Integer role;

    private Integer sex;

    /**
     * Kept as free text; no date format is parsed or enforced here.
     */
    private String birthday;

    private String address;

    private String profession;

    private Long regTime;

    /**
     * Boxed Long that is null when absent; the same field name appears on CommunityBean, but this
     * class does no time arithmetic with it.
     */
    private Long vipTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public Long getRegTime() {
        return regTime;
    }

    public void setRegTime(Long regTime) {
        this.regTime = regTime;
    }

    public Long getVipTime() {
        return vipTime;
    }

    public void setVipTime(Long vipTime) {
        this.vipTime = vipTime;
    }
}
