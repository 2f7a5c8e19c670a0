/*
 * Sends a WeChat App payment for an order. It checks that WeChat is installed, registers the app
 * id, builds a PayReq with a fresh nonce, a timestamp in seconds and an MD5 signature, and hands
 * the request to the WeChat client. The listener gets -1 when the client is missing or the send
 * fails, and 0 once the request is handed off.
 */
package com.beldevex.timeliver.bean.paylib.wechat;

import android.content.Context;

import com.beldevex.timeliver.bean.paylib.interfaces.OnRequestListener;
import com.beldevex.timeliver.utils.XToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 微信 App 支付：把订单交给微信客户端（微信 SDK）支付；未安装微信时不支付，提示用户并回调 -1。
 */
public class WechatPayTools {

    public static void wechatPayUnifyOrder(Context context, String appId, String partnerId, String apiSecret,
                                           WechatModel model, OnRequestListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // Without the client nothing is sent; the toast and the -1 callback both run before
        // returning.
        if (!api.isWXAppInstalled()) {
            XToastUtils.error("您还未安装微信客户端");
            listener.onCallback(-1, "您还未安装微信客户端");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        // 订单由服务端生成，以订单号作预支付标识交给微信
        req.prepayId = model.getOut_trade_no();
        req.packageValue = "Sign=WXPay";
        // A random UUID minus its four hyphens leaves 32 hex characters.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds, not milliseconds: 1700000000123 ms becomes "1700000000".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = model.getName();
        // 签名：参数按名称排序后拼接，末尾加商户密钥，MD5 后转大写
        req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + apiSecret).toUpperCase();
        // true only means the request reached the WeChat client, so the 0 reported here marks the
        // hand-off, not a payment outcome.
        if (api.sendReq(req)) {
            listener.onCallback(0, "已提交微信支付");
        } else {
            listener.onCallback(-1, "微信支付请求失败");
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x left-pads with zeros because BigInteger drops leading zero bytes; a digest
            // starting with 0x0a would otherwise give 31 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected; the checked
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
