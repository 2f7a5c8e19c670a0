/*
 * Holds one community post as shown in a feed: the post and poster ids, the text, the privacy
 * state, the picture list, two int type values, the like count, the viewer's like state, the
 * poster's nickname and avatar, and the release and VIP times. All fields are read and written
 * through plain accessors with no checks.
 */
package com.beldevex.timeliver.bean;

import java.util.List;

/**
 * 圈子动态
 */
public class CommunityBean {

    private Long id;

    private Long uid;

    private String content;

    // 0.公开 1.仅自己可见
    private Integer privacyState;

    /**
     * Each entry carries a picture address plus its on-screen bounds, which ImageViewInfo exposes
     * to the preview widget.
     */
    private List<ImageViewInfo> imgUrlList;

    /**
     * Primitive int, as is showType, so it reads 0 when never set, unlike the boxed fields, which
     * read null.
     */
    private int spanType;

    private int showType;

    /**
     * Boxed count that is null when absent, so unboxing it without a check throws
     * NullPointerException.
     */
    private Integer likes;

    // 0.未点赞 1.已点赞
    private Integer liked;

    private String nickname;

    private String avatar;

    private Long releaseTime;

    private Long vipTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPrivacyState() {
        return privacyState;
    }

    public void setPrivacyState(Integer privacyState) {
        this.privacyState = privacyState;
    }

    public List<ImageViewInfo> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<ImageViewInfo> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public int getSpanType() {
        return spanType;
    }

    public void setSpanType(int spanType) {
        this.spanType = spanType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLikes(Integer likes) {
        this.likes = likes;
    }

    /**
     * Returns the 0/1 flag from the field comment, or null if it was never set; the class does not
     * tie it to likes, so changing one leaves the other as it was.
     */
    public Integer getLiked() {
        return liked;
    }

    public void setLiked(Integer liked) {
        this.liked = liked;
    }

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

    public Long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public Long getVipTime() {
        return vipTime;
    }

    public void setVipTime(Long vipTime) {
        this.vipTime = vipTime;
    }
}
