/*
 * Bundles a partner id, a partner API secret string and a WechatModel into one mutable holder. It
 * is filled either empty-then-setters or all at once through the three-argument constructor.
 */
package com.beldevex.timeliver.bean.paylib.wechat;

public class WechatResultModel {
    /**
     * Package-private fields, so classes in this package can read or write them directly without
     * the setters.
     */
    String parnerId;
    String parnerApiSecret;
    /**
     * Stored by reference, so changes made to the model elsewhere show through getWcMode().
     */
    WechatModel wcMode;

    public String getParnerApiSecret() {
        return parnerApiSecret;
    }

    public String getParnerId() {
        return parnerId;
    }

    public WechatModel getWcMode() {
        return wcMode;
    }

    public void setParnerApiSecret(String parnerApiSecret) {
        this.parnerApiSecret = parnerApiSecret;
    }

    public void setParnerId(String parnerId) {
        this.parnerId = parnerId;
    }

    public void setWcMode(WechatModel wcMode) {
        this.wcMode = wcMode;
    }

    public WechatResultModel() {

    }

    /**
     * Stores the arguments as given, with no null checks or copies.
     */
    public WechatResultModel(String parnerId, String parnerApiSecret,
                             WechatModel wcMode) {
        super();
        this.parnerId = parnerId;
        this.parnerApiSecret = parnerApiSecret;
        this.wcMode = wcMode;
    }

}
