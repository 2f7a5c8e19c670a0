/*
 * Holds one diary entry: id, owner, title, text, mood and weather icon indexes, and the date split
 * into year, month and day fields, with no validation in any accessor.
 */
package com.beldevex.timeliver.bean;

/**
 * 日记
 */
public class DiaryEntity {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 标题
    private String title;

    // 内容
    private String content;

    // 心情（DataProvider.moodIcons 下标）
    private Integer mood;

    // 天气（DataProvider.weatherIcons 下标）
    private Integer weather;

    // 日记日期
    private Integer diaryYear;

    /**
     * Together with diaryYear and diaryDay it forms the entry's date; nothing here checks that the
     * three make a real date.
     */
    private Integer diaryMonth;

    private Integer diaryDay;

    /**
     * Leaves every field null until the setters fill them.
     */
    public DiaryEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the raw index into DataProvider.moodIcons, or null; a value outside that array's
     * range is not caught here, so an index used directly must first be checked against the
     * array's length. The same holds for getWeather.
     */
    public Integer getMood() {
        return mood;
    }

    public void setMood(Integer mood) {
        this.mood = mood;
    }

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }

    public Integer getDiaryYear() {
        return diaryYear;
    }

    public void setDiaryYear(Integer diaryYear) {
        this.diaryYear = diaryYear;
    }

    public Integer getDiaryMonth() {
        return diaryMonth;
    }

    public void setDiaryMonth(Integer diaryMonth) {
        this.diaryMonth = diaryMonth;
    }

    public Integer getDiaryDay() {
        return diaryDay;
    }

    public void setDiaryDay(Integer diaryDay) {
        this.diaryDay = diaryDay;
    }
}
