// Stand-in for the Timeliver server's ledger report area: year bill, monthly budgets, chart series, from the entries.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Budgets carry the app's BudgetBean fields: id, totalFlag (1 the month's total, 0 one spending type), customFlag,
 *  ledgerType, typeName, budgetNum, ledgerYear, ledgerMonth, uid; spending is computed when they are read.
 *  A budget is set for the month in which it is saved. */
public class LedgerReportArea {

    private final TimeliverServer server;
    /** Each user's budgets, by user id. */
    private final Map<Long, List<JSONObject>> budgets = new LinkedHashMap<>();

    public LedgerReportArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.LEDGER_BILL_YEAR, this::yearBill);
        server.on(AppConstants.URL_TOTAL_BUDGET, this::totalBudget);
        server.on(AppConstants.URL_SAVE_TOTAL_BUDGET, this::saveTotalBudget);
        server.on(AppConstants.URL_CLEAR_TOTAL_BUDGET, this::clearTotalBudget);
        server.on(AppConstants.URL_SUBCLASS_BUDGET_LIST, this::subclassBudgets);
        server.on(AppConstants.LEDGER_BUDGET_ADD_URL, this::addSubclassBudget);
        server.on(AppConstants.URL_SAVE_SUBCLASS_BUDGET, this::saveSubclassBudget);
        server.on(AppConstants.URL_DELETE_SUBCLASS_BUDGET, this::deleteSubclassBudget);
        server.on(AppConstants.LEDGER_CHART_DATA_URL, this::chartByType);
        server.on(AppConstants.LEDGER_LINE_CHART_URL, this::chartByDay);
    }

    /** The user's budgets (copies). */
    public synchronized List<JSONObject> budgets(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : budgets.getOrDefault(userId, new ArrayList<>())) {
            list.add(new JSONObject(new LinkedHashMap<>(b)));
        }
        return list;
    }

    /** billYear: the year's income and spending in total and for each month that has entries. */
    private synchronized Object yearBill(Request r) {
        int year = Integer.parseInt(r.require("billYear"));
        BigDecimal[][] months = new BigDecimal[13][];
        for (JSONObject e : entries(r.user().id)) {
            if (e.getIntValue("ledgerYear") == year) {
                int m = e.getIntValue("ledgerMonth");
                if (months[m] == null) {
                    months[m] = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO};
                }
                int k = e.getIntValue("ledgerFlag") == 1 ? 0 : 1;
                months[m][k] = months[m][k].add(num(e));
            }
        }
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal spending = BigDecimal.ZERO;
        List<JSONObject> monthList = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            if (months[m] != null) {
                JSONObject month = new JSONObject(true);
                month.put("billMonth", m);
                month.put("income", months[m][0].doubleValue());
                month.put("spending", months[m][1].doubleValue());
                monthList.add(month);
                income = income.add(months[m][0]);
                spending = spending.add(months[m][1]);
            }
        }
        JSONObject bill = new JSONObject(true);
        bill.put("billYear", year);
        bill.put("totalIncome", income.doubleValue());
        bill.put("totalSpending", spending.doubleValue());
        bill.put("monthEntityList", monthList);
        return bill;
    }

    /** ledgerYear, ledgerMonth: the month's total budget with the month's spending; without budgetNum when none. */
    private synchronized Object totalBudget(Request r) {
        long uid = r.user().id;
        int year = r.intParam("ledgerYear");
        int month = r.intParam("ledgerMonth");
        JSONObject total = find(uid, year, month, 1, null, null);
        JSONObject answer = total == null ? new JSONObject(true) : withSpending(uid, total);
        if (total == null) {
            answer.put("ledgerYear", year);
            answer.put("ledgerMonth", month);
            answer.put("spending", spending(uid, year, month, null, null));
        }
        return answer;
    }

    /** id (optional), budgetNum: sets this month's total budget. */
    private synchronized Object saveTotalBudget(Request r) {
        long uid = r.user().id;
        YearMonth now = YearMonth.now();
        JSONObject total = r.param("id") == null ? find(uid, now.getYear(), now.getMonthValue(), 1, null, null)
                : byId(uid, r.param("id"));
        if (total == null) {
            total = newBudget(uid, 1, now);
        }
        total.put("budgetNum", amount(r));
        return null;
    }

    /** Clears this month's total budget and its type budgets. */
    private synchronized Object clearTotalBudget(Request r) {
        YearMonth now = YearMonth.now();
        list(r.user().id).removeIf(b -> b.getIntValue("ledgerYear") == now.getYear()
                && b.getIntValue("ledgerMonth") == now.getMonthValue());
        return null;
    }

    /** ledgerYear, ledgerMonth: the month's budgets of spending types, each with what was spent on its type. */
    private synchronized Object subclassBudgets(Request r) {
        long uid = r.user().id;
        int year = r.intParam("ledgerYear");
        int month = r.intParam("ledgerMonth");
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject b : list(uid)) {
            if (b.getIntValue("totalFlag") == 0 && b.getIntValue("ledgerYear") == year && b.getIntValue("ledgerMonth") == month) {
                answer.add(withSpending(uid, b));
            }
        }
        return answer;
    }

    /** customFlag, ledgerType, typeName, ledgerFlag, budgetNum: a budget for a spending type this month;
     *  301 when the type has one. */
    private synchronized Object addSubclassBudget(Request r) {
        long uid = r.user().id;
        int customFlag = r.intParam("customFlag");
        int ledgerType = r.intParam("ledgerType");
        String typeName = r.require("typeName");
        double budgetNum = amount(r);
        YearMonth now = YearMonth.now();
        if (find(uid, now.getYear(), now.getMonthValue(), 0, customFlag, ledgerType) != null) {
            throw new ApiError(301, typeName + "预算已存在");
        }
        JSONObject b = newBudget(uid, 0, now);
        b.put("customFlag", customFlag);
        b.put("ledgerType", ledgerType);
        b.put("typeName", typeName);
        b.put("budgetNum", budgetNum);
        return null;
    }

    /** id, budgetNum. */
    private synchronized Object saveSubclassBudget(Request r) {
        JSONObject b = byId(r.user().id, r.require("id"));
        if (b == null) {
            throw new ApiError(404, "预算不存在");
        }
        b.put("budgetNum", amount(r));
        return null;
    }

    /** id. */
    private synchronized Object deleteSubclassBudget(Request r) {
        String id = r.require("id");
        if (!list(r.user().id).removeIf(b -> id.equals(b.getString("id")))) {
            throw new ApiError(404, "预算不存在");
        }
        return null;
    }

    /** ledgerFlag, year, month: the month's sum of each type (dataName, dataNum), largest first. */
    private synchronized Object chartByType(Request r) {
        int flag = r.intParam("ledgerFlag");
        int year = r.intParam("year");
        int month = r.intParam("month");
        Map<String, JSONObject> byType = new LinkedHashMap<>();
        for (JSONObject e : entries(r.user().id)) {
            if (e.getIntValue("ledgerFlag") == flag && e.getIntValue("ledgerYear") == year && e.getIntValue("ledgerMonth") == month) {
                JSONObject d = byType.computeIfAbsent(e.getIntValue("customFlag") + "-" + e.getIntValue("ledgerType"), k -> {
                    JSONObject o = new JSONObject(true);
                    o.put("dataName", e.getString("typeName"));
                    o.put("dataNum", BigDecimal.ZERO);
                    return o;
                });
                d.put("dataNum", d.getBigDecimal("dataNum").add(num(e)));
            }
        }
        List<JSONObject> answer = new ArrayList<>(byType.values());
        answer.sort((a, b) -> b.getBigDecimal("dataNum").compareTo(a.getBigDecimal("dataNum")));
        for (JSONObject d : answer) {
            d.put("dataNum", d.getBigDecimal("dataNum").doubleValue());
        }
        return answer;
    }

    /** ledgerFlag, year, month: the sum of each day of the month, every day from 1 present. */
    private synchronized Object chartByDay(Request r) {
        int flag = r.intParam("ledgerFlag");
        int year = r.intParam("year");
        int month = r.intParam("month");
        Map<Integer, BigDecimal> days = new LinkedHashMap<>();
        for (int d = 1; d <= LocalDate.of(year, month, 1).lengthOfMonth(); d++) {
            days.put(d, BigDecimal.ZERO);
        }
        for (JSONObject e : entries(r.user().id)) {
            if (e.getIntValue("ledgerFlag") == flag && e.getIntValue("ledgerYear") == year && e.getIntValue("ledgerMonth") == month) {
                days.merge(e.getIntValue("ledgerDay"), num(e), BigDecimal::add);
            }
        }
        Map<Integer, Double> answer = new LinkedHashMap<>();
        days.forEach((d, sum) -> answer.put(d, sum.doubleValue()));
        return answer;
    }

    // ---- helpers

    private List<JSONObject> entries(long uid) {
        return server.area(LedgerArea.class).entries(uid);
    }

    private static BigDecimal num(JSONObject entry) {
        return BigDecimal.valueOf(entry.getDoubleValue("ledgerNum"));
    }

    private static double amount(Request r) {
        Double budgetNum = r.doubleParam("budgetNum");
        if (budgetNum == null || budgetNum <= 0) {
            throw new ApiError(400, "请输入金额");
        }
        return budgetNum;
    }

    private List<JSONObject> list(long uid) {
        return budgets.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private JSONObject newBudget(long uid, int totalFlag, YearMonth month) {
        JSONObject b = new JSONObject(true);
        b.put("id", String.valueOf(server.nextId()));
        b.put("uid", String.valueOf(uid));
        b.put("totalFlag", totalFlag);
        b.put("ledgerYear", month.getYear());
        b.put("ledgerMonth", month.getMonthValue());
        list(uid).add(b);
        return b;
    }

    private JSONObject byId(long uid, String id) {
        for (JSONObject b : list(uid)) {
            if (b.getString("id").equals(id)) {
                return b;
            }
        }
        return null;
    }

    /** The month's total budget (totalFlag 1) or the budget of that type (totalFlag 0). */
    private JSONObject find(long uid, int year, int month, int totalFlag, Integer customFlag, Integer ledgerType) {
        for (JSONObject b : list(uid)) {
            if (b.getIntValue("totalFlag") == totalFlag && b.getIntValue("ledgerYear") == year && b.getIntValue("ledgerMonth") == month
                    && (totalFlag == 1 || b.getIntValue("customFlag") == customFlag && b.getIntValue("ledgerType") == ledgerType)) {
                return b;
            }
        }
        return null;
    }

    /** A copy of the budget with what was spent in its month (on its type, for a type budget). */
    private JSONObject withSpending(long uid, JSONObject b) {
        JSONObject copy = new JSONObject(new LinkedHashMap<>(b));
        boolean total = b.getIntValue("totalFlag") == 1;
        copy.put("spending", spending(uid, b.getIntValue("ledgerYear"), b.getIntValue("ledgerMonth"),
                total ? null : b.getInteger("customFlag"), total ? null : b.getInteger("ledgerType")));
        return copy;
    }

    /** The month's spending, of one type when customFlag and ledgerType are given. */
    private double spending(long uid, int year, int month, Integer customFlag, Integer ledgerType) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject e : entries(uid)) {
            if (e.getIntValue("ledgerFlag") == 0 && e.getIntValue("ledgerYear") == year && e.getIntValue("ledgerMonth") == month
                    && (customFlag == null || e.getIntValue("customFlag") == customFlag && e.getIntValue("ledgerType") == ledgerType)) {
                sum = sum.add(num(e));
            }
        }
        return sum.doubleValue();
    }
}
