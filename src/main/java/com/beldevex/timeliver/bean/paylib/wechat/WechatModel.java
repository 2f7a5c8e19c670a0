/*
 * Order data for a WeChat payment: order number, amount, goods name, description and callback
 * address, with snake_case names that its accessors repeat.
 */
package com.beldevex.timeliver.bean.paylib.wechat;

/**
 * 微信支付订单：订单号、金额、商品名、商品描述、回调地址
 */
public class WechatModel {
    /**
     * Package-private fields, so classes in this package can read them without the getters.
     */
    String out_trade_no;
    /**
     * The amount is kept as text; nothing here parses it or fixes its unit.
     */
    String money;
    String name;
    String detail;
    String notify_url;

    public WechatModel() {

    }

    /**
     * Arguments follow the field order; all are Strings, so swapped arguments still compile
     * without error.
     */
    public WechatModel(String out_trade_no, String money, String name, String detail, String notify_url) {
        this.out_trade_no = out_trade_no;
        this.money = money;
        this.name = name;
        this.detail = detail;
        this.notify_url = notify_url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
}
