/*
 * Holds one account's login data: the user id, the account code, the bound phone number and the
 * password, each set and read through plain accessors with no checks.
 */
package com.beldevex.timeliver.bean;

/**
 * 账号信息
 */
public class AccountInfo {

    // 用户id
    private Long uid;

    // 账号
    private String userCode;

    // 绑定的手机号
    private String phone;

    // 登录密码，未设置时为空
    private String password;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the field unchanged; nothing here tests or transforms it, so callers must handle the
     * unset case themselves.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
