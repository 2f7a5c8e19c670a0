// Stand-in for the Timeliver server's ledger area: each user's entries, month checklist, per-type breakdown, custom types.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Entries carry the app's LedgerBean fields: id, customFlag, ledgerFlag (0 spending, 1 income), ledgerType,
 *  typeName, ledgerNum, ledgerRemark, ledgerYear, ledgerMonth, ledgerDay. */
public class LedgerArea {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final TimeliverServer server;
    /** Each user's entries, by user id. */
    private final Map<Long, List<JSONObject>> entries = new LinkedHashMap<>();
    /** Each user's custom types (id, ledgerFlag, ledgerType, typeName, customFlag = 1), by user id. */
    private final Map<Long, List<JSONObject>> types = new LinkedHashMap<>();

    public LedgerArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.SAVE_LEDGER_INFO_URL, this::save);
        server.on(AppConstants.API_LEDGER_UPDATE, this::update);
        server.on(AppConstants.API_LEDGER_DELETE, this::delete);
        server.on(AppConstants.API_LEDGER_CHECKLIST, this::checklist);
        server.on(AppConstants.GET_INCOME_SPENDING_RESULT_URL, this::incomeSpending);
        server.on(AppConstants.GET_CUSTOM_LEDGER_BEAN_URL, this::typeList);
        server.on(AppConstants.SAVE_CUSTOM_LEDGER_TYPE_URL, this::saveType);
        server.on(AppConstants.GET_CUSTOM_LEDGER_OF_DELETE_URL, this::typeUsage);
        server.on(AppConstants.DELETE_CUSTOM_LEDGER_TYPE_URL, this::deleteType);
    }

    /** The user's entries, oldest first (copies). */
    public synchronized List<JSONObject> entries(long userId) {
        return copies(entries.get(userId));
    }

    /** The user's custom types (copies). */
    public synchronized List<JSONObject> customTypes(long userId) {
        return copies(types.get(userId));
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> result = new ArrayList<>();
        if (list != null) {
            for (JSONObject o : list) {
                result.add(new JSONObject(new LinkedHashMap<>(o)));
            }
        }
        return result;
    }

    // ---- entries

    /** customFlag, ledgerFlag, ledgerType, typeName, ledgerNum, ledgerYear, ledgerMonth, ledgerDay, ledgerRemark? */
    private synchronized Object save(Request r) {
        User user = r.user();
        JSONObject entry = new JSONObject(true);
        entry.put("id", String.valueOf(server.nextId()));
        fill(entry, r);
        entries.computeIfAbsent(user.id, k -> new ArrayList<>()).add(entry);
        return null;
    }

    /** id and the fields of save: the entry's new type, amount, date and remark. */
    private synchronized Object update(Request r) {
        fill(entry(r.user(), r.require("id")), r);
        return null;
    }

    /** id. */
    private synchronized Object delete(Request r) {
        User user = r.user();
        entries.get(user.id).remove(entry(user, r.require("id")));
        return null;
    }

    private JSONObject entry(User user, String id) {
        for (JSONObject e : entries.getOrDefault(user.id, new ArrayList<>())) {
            if (e.getString("id").equals(id)) {
                return e;
            }
        }
        throw new ApiError(404, "没有这条账单: " + id);
    }

    private static void fill(JSONObject entry, Request r) {
        int ledgerFlag = r.intParam("ledgerFlag") == null ? -1 : r.intParam("ledgerFlag");
        if (ledgerFlag != 0 && ledgerFlag != 1) {
            throw new ApiError(400, "缺少参数 ledgerFlag");
        }
        Double num = r.doubleParam("ledgerNum");
        if (num == null || num <= 0) {
            throw new ApiError(400, "金额必须大于0");
        }
        int year = required(r, "ledgerYear");
        int month = required(r, "ledgerMonth");
        int day = required(r, "ledgerDay");
        Calendar date = Calendar.getInstance();
        date.setLenient(false);
        date.set(year, month - 1, day);
        try {
            date.getTime();
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "日期有误: " + year + "/" + month + "/" + day);
        }
        entry.put("customFlag", required(r, "customFlag"));
        entry.put("ledgerFlag", ledgerFlag);
        entry.put("ledgerType", required(r, "ledgerType"));
        entry.put("typeName", r.require("typeName"));
        entry.put("ledgerNum", num);
        entry.put("ledgerRemark", r.param("ledgerRemark") == null ? "" : r.param("ledgerRemark"));
        entry.put("ledgerYear", year);
        entry.put("ledgerMonth", month);
        entry.put("ledgerDay", day);
    }

    private static int required(Request r, String name) {
        r.require(name);
        return r.intParam(name);
    }

    /** The user's entries of that month. */
    private List<JSONObject> monthEntries(User user, int year, int month) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : entries.getOrDefault(user.id, new ArrayList<>())) {
            if (e.getIntValue("ledgerYear") == year && e.getIntValue("ledgerMonth") == month) {
                list.add(e);
            }
        }
        return list;
    }

    /** ledgerYear, ledgerMonth: the month's entries grouped by day, latest day first, with each day's and the
     *  month's income and spending (the app's LedgerChecklist). */
    private synchronized Object checklist(Request r) {
        User user = r.user();
        int year = required(r, "ledgerYear");
        int month = required(r, "ledgerMonth");
        TreeMap<Integer, List<JSONObject>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JSONObject e : monthEntries(user, year, month)) {
            days.computeIfAbsent(e.getIntValue("ledgerDay"), k -> new ArrayList<>()).add(e);
        }
        BigDecimal totalIncome = BigDecimal.ZERO;
        BigDecimal totalSpending = BigDecimal.ZERO;
        List<JSONObject> titleList = new ArrayList<>();
        List<List<JSONObject>> childList = new ArrayList<>();
        for (Map.Entry<Integer, List<JSONObject>> day : days.entrySet()) {
            BigDecimal income = sum(day.getValue(), 1);
            BigDecimal spending = sum(day.getValue(), 0);
            totalIncome = totalIncome.add(income);
            totalSpending = totalSpending.add(spending);
            Calendar date = Calendar.getInstance();
            date.set(year, month - 1, day.getKey());
            JSONObject title = new JSONObject(true);
            title.put("monthDay", month + "月" + day.getKey() + "日");
            title.put("week", WEEKDAYS[date.get(Calendar.DAY_OF_WEEK) - 1]);
            title.put("income", income.doubleValue());
            title.put("spending", spending.doubleValue());
            titleList.add(title);
            childList.add(copies(day.getValue()));
        }
        JSONObject result = new JSONObject(true);
        result.put("totalIncome", totalIncome.doubleValue());
        result.put("totalSpending", totalSpending.doubleValue());
        result.put("titleList", titleList);
        result.put("childList", childList);
        return result;
    }

    private static BigDecimal sum(List<JSONObject> list, int ledgerFlag) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject e : list) {
            if (e.getIntValue("ledgerFlag") == ledgerFlag) {
                sum = sum.add(BigDecimal.valueOf(e.getDoubleValue("ledgerNum")));
            }
        }
        return sum;
    }

    /** ledgerFlag, ledgerYear, ledgerMonth, orderBy ("ledger_num": largest first, "ledger_day": latest first):
     *  the month's income or spending per type, each with the month's total (the app's IncomeSpendingResult). */
    private synchronized Object incomeSpending(Request r) {
        User user = r.user();
        int ledgerFlag = required(r, "ledgerFlag");
        Map<String, JSONObject> perType = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject e : monthEntries(user, required(r, "ledgerYear"), required(r, "ledgerMonth"))) {
            if (e.getIntValue("ledgerFlag") != ledgerFlag) {
                continue;
            }
            BigDecimal num = BigDecimal.valueOf(e.getDoubleValue("ledgerNum"));
            total = total.add(num);
            String key = e.getIntValue("customFlag") + "/" + e.getIntValue("ledgerType") + "/" + e.getString("typeName");
            JSONObject type = perType.get(key);
            if (type == null) {
                type = new JSONObject(true);
                for (String field : new String[]{"customFlag", "ledgerFlag", "ledgerType", "typeName",
                        "ledgerYear", "ledgerMonth", "ledgerDay"}) {
                    type.put(field, e.get(field));
                }
                type.put("ledgerNum", 0d);
                perType.put(key, type);
            }
            type.put("ledgerNum", num.add(BigDecimal.valueOf(type.getDoubleValue("ledgerNum"))).doubleValue());
            type.put("ledgerDay", Math.max(type.getIntValue("ledgerDay"), e.getIntValue("ledgerDay")));
        }
        List<JSONObject> dataList = new ArrayList<>(perType.values());
        for (JSONObject type : dataList) {
            type.put("totalNum", total.doubleValue());
        }
        String sortField = "ledger_day".equals(r.param("orderBy")) ? "ledgerDay" : "ledgerNum";
        dataList.sort((a, b) -> Double.compare(b.getDoubleValue(sortField), a.getDoubleValue(sortField)));
        JSONObject result = new JSONObject(true);
        result.put("totalNum", total.doubleValue());
        result.put("dataList", dataList);
        return result;
    }

    // ---- custom types

    /** ledgerFlag: the user's custom spending (0) or income (1) types. */
    private synchronized Object typeList(Request r) {
        User user = r.user();
        Integer ledgerFlag = r.intParam("ledgerFlag");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : customTypes(user.id)) {
            if (ledgerFlag == null || t.getIntValue("ledgerFlag") == ledgerFlag) {
                list.add(t);
            }
        }
        return list;
    }

    /** ledgerFlag, ledgerType (icon index), typeName: a new custom type; 301 when the name is taken. */
    private synchronized Object saveType(Request r) {
        User user = r.user();
        int ledgerFlag = required(r, "ledgerFlag");
        String typeName = r.require("typeName");
        List<JSONObject> list = types.computeIfAbsent(user.id, k -> new ArrayList<>());
        for (JSONObject t : list) {
            if (t.getIntValue("ledgerFlag") == ledgerFlag && t.getString("typeName").equals(typeName)) {
                throw new ApiError(301, "该类型已存在");
            }
        }
        JSONObject type = new JSONObject(true);
        type.put("id", String.valueOf(server.nextId()));
        type.put("ledgerFlag", ledgerFlag);
        type.put("ledgerType", required(r, "ledgerType"));
        type.put("typeName", typeName);
        type.put("customFlag", 1);
        list.add(type);
        return null;
    }

    private JSONObject type(User user, String id) {
        for (JSONObject t : types.getOrDefault(user.id, new ArrayList<>())) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        throw new ApiError(404, "没有这个类型: " + id);
    }

    private static boolean uses(JSONObject entry, JSONObject type) {
        return entry.getIntValue("customFlag") == 1
                && entry.getIntValue("ledgerFlag") == type.getIntValue("ledgerFlag")
                && entry.getIntValue("ledgerType") == type.getIntValue("ledgerType")
                && entry.getString("typeName").equals(type.getString("typeName"));
    }

    /** id: the entries that use the custom type. */
    private synchronized Object typeUsage(Request r) {
        User user = r.user();
        JSONObject type = type(user, r.require("id"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : entries(user.id)) {
            if (uses(e, type)) {
                list.add(e);
            }
        }
        return list;
    }

    /** id: deletes the custom type and the entries that use it. */
    private synchronized Object deleteType(Request r) {
        User user = r.user();
        JSONObject type = type(user, r.require("id"));
        types.get(user.id).remove(type);
        for (Iterator<JSONObject> it = entries.getOrDefault(user.id, new ArrayList<>()).iterator(); it.hasNext(); ) {
            if (uses(it.next(), type)) {
                it.remove();
            }
        }
        return null;
    }
}
