/*
 * Holds one audio recording for a user: title, size, length, a lock flag, a server address and a
 * local storage path, plus the recording time and a clean-up time. It has a no-arg constructor and
 * a full one that takes every field in declaration order. The two address fields are independent
 * strings; nothing here keeps them in step.
 */
package com.beldevex.timeliver.bean;

/**
 * 录音
 */
public class RecordEntity {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 音频标题
    private String title;

    // 音频大小
    private Integer size;

    // 音频长度显示
    private Integer length;

    // 锁标志 0 无锁 1 上锁
    private Integer lockFlag;

    // 云端服务器地址
    private String severUrl;

    // 手机存储真实地址
    private String realUrl;

    // 录音时间
    private Long recordTime;

    // 清理时间
    private Long delTime;

    public RecordEntity() {
    }

    public Long getDelTime() {
        return delTime;
    }

    public String getId() {
        return id;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public String getSeverUrl() {
        return severUrl;
    }

    public Integer getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }

    public void setDelTime(Long delTime) {
        this.delTime = delTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    /**
     * Accepts any Integer; only 0 and 1 are named in the field comment.
     */
    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setSeverUrl(String severUrl) {
        this.severUrl = severUrl;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * With ten parameters, three Integers in a row (size, length, lockFlag) and two Strings for
     * the addresses, a swapped argument compiles without error, so match each call site against
     * this order.
     */
    public RecordEntity(String id, Long uid, String title, Integer size, Integer length, Integer lockFlag, String severUrl, String realUrl, Long recordTime, Long delTime) {
        this.id = id;
        this.uid = uid;
        this.title = title;
        this.size = size;
        this.length = length;
        this.lockFlag = lockFlag;
        this.severUrl = severUrl;
        this.realUrl = realUrl;
        this.recordTime = recordTime;
        this.delTime = delTime;
    }
}
