// Stand-in for the Timeliver server's billing: the VIP price list and WeChat orders, which stay unpaid.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class BillingArea {

    private final TimeliverServer server;
    /** The app's TradingPrice fields. */
    private final List<JSONObject> prices = new ArrayList<>();
    /** Every order made; none is ever paid (no payment reaches this stand-in). */
    private final List<JSONObject> orders = new ArrayList<>();

    public BillingArea(TimeliverServer server) {
        this.server = server;
        addPrice("月度会员", "Timeliver 月度会员", "6", "12", "热销", 0);
        addPrice("年度会员", "Timeliver 年度会员", "45", "144", "推荐", 1);
        server.on(AppConstants.PRICE_LIST_URL, r -> prices);
        server.on(AppConstants.WECHAT_PAY_URL, this::wechatOrder);
    }

    private void addPrice(String name, String detail, String present, String original, String tip, int tipType) {
        JSONObject p = new JSONObject(true);
        p.put("id", String.valueOf(prices.size() + 1));
        p.put("priceName", name);
        p.put("priceDetail", detail);
        p.put("presentPrice", present);
        p.put("originalPrice", original);
        p.put("priceTip", tip);
        p.put("tipType", tipType);
        p.put("unitSymbol", "¥");
        p.put("unitName", "元");
        p.put("unitAlias", "CNY");
        prices.add(p);
    }

    /** pid, clientType (logged in): an unpaid order of that price, as the app's WechatResultModel. */
    private Object wechatOrder(Request r) {
        User user = r.user();
        String pid = r.require("pid");
        JSONObject price = null;
        for (JSONObject p : prices) {
            if (p.getString("id").equals(pid)) {
                price = p;
            }
        }
        if (price == null) {
            throw new ApiError(404, "没有这个价格: " + pid);
        }
        JSONObject order = new JSONObject(true);
        order.put("out_trade_no", "TL" + server.nextId());
        order.put("money", price.getString("presentPrice"));
        order.put("name", price.getString("priceName"));
        order.put("detail", price.getString("priceDetail"));
        order.put("notify_url", "");
        JSONObject stored = new JSONObject(true);
        stored.putAll(order);
        stored.put("uid", user.id);
        stored.put("pid", pid);
        stored.put("paid", false);
        orders.add(stored);
        JSONObject result = new JSONObject(true);
        result.put("parnerId", "");
        result.put("parnerApiSecret", "");
        result.put("wcMode", order);
        return result;
    }

    /** The orders made so far (each with uid, pid, paid = false). */
    public List<JSONObject> getOrders() {
        synchronized (server) {
            return new ArrayList<>(orders);
        }
    }
}
