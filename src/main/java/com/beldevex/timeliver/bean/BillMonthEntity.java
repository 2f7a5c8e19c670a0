/*
 * Mutable holder pairing one month key with income and spending totals; nothing here computes or
 * checks the totals, which stay null until a setter assigns them.
 */
package com.beldevex.timeliver.bean;

@SuppressWarnings("WeakerAccess")
public class BillMonthEntity {

    private Integer billMonth;
    private Double income;
    private Double spending;

    public Integer getBillMonth() {
        return billMonth;
    }

    public Double getIncome() {
        return income;
    }

    public Double getSpending() {
        return spending;
    }

    public void setBillMonth(Integer billMonth) {
        this.billMonth = billMonth;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    public void setSpending(Double spending) {
        this.spending = spending;
    }
}
