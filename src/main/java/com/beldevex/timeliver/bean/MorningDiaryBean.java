/*
 * Holds one diary entry with title, content, the date split into separate year, month and day
 * integers, a sortNum and the owning uid. Three convenience constructors fill only some fields:
 * sortNum alone, title alone, or title with the date parts and sortNum; every other field stays
 * null.
 */
package com.beldevex.timeliver.bean;

/**
 * 口袋日记
 */
public class MorningDiaryBean {

    private String id;

    private String title;

    private String content;

    // 日记的年
    private Integer diaryYear;

    // 日记的月
    private Integer diaryMonth;

    // 日记的日
    private Integer diaryDay;

    // 唯一type 只有置顶类型的需要
    private Integer sortNum;

    // 用户Id
    private Long uid;

    public MorningDiaryBean() {
    }

    public String getContent() {
        return content;
    }

    public Integer getDiaryDay() {
        return diaryDay;
    }

    public Integer getDiaryMonth() {
        return diaryMonth;
    }

    public Integer getDiaryYear() {
        return diaryYear;
    }

    public String getId() {
        return id;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public String getTitle() {
        return title;
    }

    public Long getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiaryDay(Integer diaryDay) {
        this.diaryDay = diaryDay;
    }

    public void setDiaryMonth(Integer diaryMonth) {
        this.diaryMonth = diaryMonth;
    }

    public void setDiaryYear(Integer diaryYear) {
        this.diaryYear = diaryYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * This and the String constructor each take one reference-type argument, so a call with a bare
     * null does not compile because it is ambiguous; cast the null to pick one.
     */
    public MorningDiaryBean(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public MorningDiaryBean(String title) {
        this.title = title;
    }

    /**
     * Leaves id, content and uid null.
     */
    public MorningDiaryBean(String title, Integer diaryYear, Integer diaryMonth, Integer diaryDay, Integer sortNum) {
        this.title = title;
        this.diaryYear = diaryYear;
        this.diaryMonth = diaryMonth;
        this.diaryDay = diaryDay;
        this.sortNum = sortNum;
    }
}
