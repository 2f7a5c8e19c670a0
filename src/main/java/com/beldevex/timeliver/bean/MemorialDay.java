/*
 * Holds one memorial day entry for a user: a title and remark, a calendar flag with a solar and a
 * lunar date string, a background index, a theme type and an edit time. Both date strings sit side
 * by side and lunarFlag is only a stored code; nothing in this class converts between them or
 * checks that the flagged one is filled. Every field is boxed, so any of them may be null.
 */
package com.beldevex.timeliver.bean;

public class MemorialDay {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 主题标题
    private String themeTitle;

    // 主题备注
    private String themeRemark;

    // 0.阳历 1.阴历
    private Integer lunarFlag;

    // 开始时间  阳历
    private String solarDate;

    // 开始时间 阴历
    private String lunarDate;

    // 12个准备好的背景图 1 - 12  0 为自定义 本地地址
    private Integer bacIndex;

    /**
     * Like the other codes here, a plain Integer whose setter applies no range check.
     */
    private Integer themeType;

    // 编辑时间
    private Long editTime;

    public Integer getBacIndex() {
        return bacIndex;
    }

    public Long getEditTime() {
        return editTime;
    }

    public String getId() {
        return id;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public Integer  getLunarFlag() {
        return lunarFlag;
    }

    public String getSolarDate() {
        return solarDate;
    }

    public String getThemeRemark() {
        return themeRemark;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * Accepts any Integer; the 0 and 1 to 12 values named on the field are not enforced here.
     */
    public void setBacIndex(Integer bacIndex) {
        this.bacIndex = bacIndex;
    }

    public void setEditTime(Long editTime) {
        this.editTime = editTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public void setLunarFlag(Integer lunarFlag) {
        this.lunarFlag = lunarFlag;
    }

    public void setSolarDate(String solarDate) {
        this.solarDate = solarDate;
    }

    public void setThemeRemark(String themeRemark) {
        this.themeRemark = themeRemark;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
