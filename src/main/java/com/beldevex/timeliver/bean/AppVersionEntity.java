/*
 * Carries one release record: the server version, the update version, the change notes, the
 * download address and the release time. All are held as plain values with no parsing or
 * comparison done here.
 */
package com.beldevex.timeliver.bean;

/**
 * 应用版本信息
 */
public class AppVersionEntity {

    // 服务端版本号
    private String serverVersion;

    // 更新版本号，如 1_0_6
    private String updateVersion;

    // 更新内容
    private String updateContent;

    // 下载地址
    private String updateUrl;

    // 发布时间
    private Long updateTime;

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    /**
     * Returns the update version in the underscore form shown in the field comment; this class
     * never converts it to another form or compares it with serverVersion.
     */
    public String getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    /**
     * Boxed Long, so it is null when no time was set; unboxing it directly would throw
     * NullPointerException.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
