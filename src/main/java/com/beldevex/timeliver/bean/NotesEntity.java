/*
 * Holds one note for a user: title, content, font size, a type key, create, update and delete
 * timestamps as Longs, and a lock flag. It has a no-arg constructor for filling through setters
 * and one full constructor that takes every field. Nothing in the class checks the lock flag
 * values or the order of the timestamps.
 */
package com.beldevex.timeliver.bean;

/**
 * 首页笔记
 */
public class NotesEntity {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 笔记标题
    private String title;

    // 笔记内容
    private String content;

    // 字体大小
    private Integer fontSize;

    // 笔记类型 1 ~ N 自定义区别
    private String notesType;

    // 创建时间
    private Long createTime;

    // 更新时间
    private Long updateTime;

    // 锁标志 0 无锁 1 上锁
    private Integer lockFlag;

    // 删除时间
    private Long delTime;

    public NotesEntity() {
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getDelTime() {
        return delTime;
    }

    /**
     * Boxed Integer; this class applies no default size when it is null.
     */
    public Integer getFontSize() {
        return fontSize;
    }

    public String getId() {
        return id;
    }

    public Integer getLockFlag() {
        return lockFlag;
    }

    public String getNotesType() {
        return notesType;
    }

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDelTime(Long delTime) {
        this.delTime = delTime;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLockFlag(Integer lockFlag) {
        this.lockFlag = lockFlag;
    }

    public void setNotesType(String notesType) {
        this.notesType = notesType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Parameters follow field declaration order exactly: id, uid, title, content, fontSize,
     * notesType, createTime, updateTime, lockFlag, delTime. Several share a type, so swapping two
     * Long times or two Integer fields at a call site still compiles; check this order whenever a
     * field is added.
     */
    public NotesEntity(String id, Long uid, String title, String content, Integer fontSize, String notesType, Long createTime, Long updateTime, Integer lockFlag, Long delTime) {
        this.id = id;
        this.uid = uid;
        this.title = title;
        this.content = content;
        this.fontSize = fontSize;
        this.notesType = notesType;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.lockFlag = lockFlag;
        this.delTime = delTime;
    }
}
