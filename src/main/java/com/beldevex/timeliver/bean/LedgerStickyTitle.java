/*
 * Holds a header for the bill list: month-and-day and weekday as strings, plus income and spending
 * amounts. The four-argument constructor takes them in the order monthDay, week, income, spending;
 * the no-arg one leaves all null for the setters to fill.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

public class LedgerStickyTitle implements Serializable {

    private String monthDay;

    private String week;

    private Double income;

    private Double spending;

    public LedgerStickyTitle(String monthDay, String week, Double income, Double spending) {
        this.monthDay = monthDay;
        this.week = week;
        this.income = income;
        this.spending = spending;
    }

    public Double getIncome() {
        return income;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public Double getSpending() {
        return spending;
    }

    public String getWeek() {
        return week;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public void setSpending(Double spending) {
        this.spending = spending;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public LedgerStickyTitle() {
    }
}
