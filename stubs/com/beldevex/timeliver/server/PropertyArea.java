// Stand-in for the Timeliver server's property area: each user's accounts (assets and liabilities by kind) with totals, and assets kept for others.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Accounts carry the app's LedgerPropertyBean fields: id, propertyName, cardNum, remark, propertyNum, editTime,
 *  iconIndex, propertyType (kind: DataProvider.propertyNames), plus propertyFlag (1 asset, 0 liability).
 *  Assets kept for others carry AgentPropertyEntity's: id, agentName, agentNum, remark, editTime. */
public class PropertyArea {

    private final TimeliverServer server;
    /** Each user's accounts, by user id. */
    private final Map<Long, List<JSONObject>> accounts = new LinkedHashMap<>();
    /** Each user's assets kept for others, by user id. */
    private final Map<Long, List<JSONObject>> agents = new LinkedHashMap<>();

    public PropertyArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.PROPERTY_LIST_URL, this::list);
        server.on(AppConstants.PROPERTY_ADD, this::add);
        server.on(AppConstants.PROPERTY_UPDATE_URL, this::update);
        server.on(AppConstants.PROPERTY_DELETE_URL, r -> delete(accountsOf(r.user()), r));
        server.on(AppConstants.AGENT_PROPERTY_LIST, r -> copies(agentsOf(r.user())));
        server.on(AppConstants.AGENT_PROPERTY_SAVE, this::saveAgent);
        server.on(AppConstants.AGENT_PROPERTY_DELETE, r -> delete(agentsOf(r.user()), r));
    }

    /** The user's accounts (copies). */
    public synchronized List<JSONObject> accounts(long userId) {
        return copies(accounts.get(userId));
    }

    /** The user's assets kept for others (copies). */
    public synchronized List<JSONObject> agents(long userId) {
        return copies(agents.get(userId));
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> copies = new ArrayList<>();
        for (JSONObject o : list == null ? new ArrayList<JSONObject>() : list) {
            copies.add(new JSONObject(new LinkedHashMap<>(o)));
        }
        return copies;
    }

    private List<JSONObject> accountsOf(User user) {
        return accounts.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    private List<JSONObject> agentsOf(User user) {
        return agents.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** The record of the request's id; 404 when the user has none. */
    private static JSONObject find(List<JSONObject> list, Request r) {
        String id = r.require("id");
        for (JSONObject o : list) {
            if (id.equals(o.getString("id"))) {
                return o;
            }
        }
        throw new ApiError(404, "记录不存在");
    }

    private static Object delete(List<JSONObject> list, Request r) {
        list.remove(find(list, r));
        return null;
    }

    private static double amount(Request r, String name) {
        Double value = r.doubleParam(name);
        if (value == null) {
            throw new ApiError(400, "缺少参数 " + name);
        }
        return value;
    }

    /** The app's LedgerPropertyDetail: the accounts grouped by kind (a title with the kind's sum before each
     *  group), total assets and total liabilities. */
    private synchronized Object list(Request r) {
        Map<Integer, List<JSONObject>> kinds = new TreeMap<>();
        double assets = 0;
        double liabilities = 0;
        for (JSONObject a : copies(accountsOf(r.user()))) {
            kinds.computeIfAbsent(a.getInteger("propertyType"), k -> new ArrayList<>()).add(a);
            if (a.getIntValue("propertyFlag") == 0) {
                liabilities += a.getDoubleValue("propertyNum");
            } else {
                assets += a.getDoubleValue("propertyNum");
            }
        }
        List<JSONObject> items = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> kind : kinds.entrySet()) {
            double sum = 0;
            for (JSONObject a : kind.getValue()) {
                sum += a.getDoubleValue("propertyNum");
            }
            JSONObject title = new JSONObject(true);
            title.put("propertyType", kind.getKey());
            title.put("propertyNum", sum);
            items.add(new JSONObject(true).fluentPut("titleFlag", true).fluentPut("stickyTitle", title));
            for (JSONObject a : kind.getValue()) {
                items.add(new JSONObject(true).fluentPut("titleFlag", false).fluentPut("propertyBean", a));
            }
        }
        JSONObject detail = new JSONObject(true);
        detail.put("stickyItemList", items);
        detail.put("totalProperty", assets);
        detail.put("totalLiabilities", liabilities);
        return detail;
    }

    /** propertyName, propertyType, propertyFlag, propertyNum, iconIndex, remark?, cardNum?. */
    private synchronized Object add(Request r) {
        User user = r.user();
        JSONObject a = new JSONObject(true);
        a.put("id", String.valueOf(server.nextId()));
        a.put("uid", user.id);
        a.put("propertyName", r.require("propertyName"));
        a.put("propertyType", r.intParam("propertyType"));
        a.put("propertyFlag", r.intParam("propertyFlag"));
        a.put("propertyNum", amount(r, "propertyNum"));
        a.put("iconIndex", r.intParam("iconIndex"));
        a.put("remark", r.param("remark"));
        a.put("cardNum", r.param("cardNum"));
        a.put("editTime", System.currentTimeMillis());
        if (a.getInteger("propertyType") == null || a.getInteger("propertyFlag") == null || a.getInteger("iconIndex") == null) {
            throw new ApiError(400, "缺少参数 propertyType/propertyFlag/iconIndex");
        }
        accountsOf(user).add(a);
        return null;
    }

    /** id, propertyNum, remark? (not sent: cleared). */
    private synchronized Object update(Request r) {
        JSONObject a = find(accountsOf(r.user()), r);
        a.put("propertyNum", amount(r, "propertyNum"));
        a.put("remark", r.param("remark"));
        a.put("editTime", System.currentTimeMillis());
        return null;
    }

    /** agentName, agentNum, remark?, id? (given: that record is changed, else a new one). */
    private synchronized Object saveAgent(Request r) {
        User user = r.user();
        JSONObject a;
        if (r.param("id") != null) {
            a = find(agentsOf(user), r);
        } else {
            a = new JSONObject(true);
            a.put("id", String.valueOf(server.nextId()));
            a.put("uid", String.valueOf(user.id));
            agentsOf(user).add(a);
        }
        a.put("agentName", r.require("agentName"));
        a.put("agentNum", amount(r, "agentNum"));
        a.put("remark", r.param("remark"));
        a.put("editTime", System.currentTimeMillis());
        return null;
    }
}
