/*
 * Holds one time capsule for a user: content, a type code, an open flag and two date-time strings.
 * No constructor is declared, so only the implicit no-arg one exists, and every field is null
 * until set. The dates stay strings in the format noted on fromDate; nothing here parses or
 * compares them.
 */
package com.beldevex.timeliver.bean;

/**
 * 时光胶囊
 */
public class TimeCapsuleEntity {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 内容
    private String content;

    // 1:文字 2:语音日记 3:周记

    private Integer type;

    //0 未开启 1 开启
    private Integer openFlag;

    // 开启时间以及埋藏时间  yyyy-MM-dd HH:mm:ss

    private String fromDate;


    private String toDate;

    public String getContent() {
        return content;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getId() {
        return id;
    }

    public Integer getOpenFlag() {
        return openFlag;
    }

    public String getToDate() {
        return toDate;
    }

    public Integer getType() {
        return type;
    }

    public Long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenFlag(Integer openFlag) {
        this.openFlag = openFlag;
    }

    /**
     * Stored as given with no format check, the same as fromDate.
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
