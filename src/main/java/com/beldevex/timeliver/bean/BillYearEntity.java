/*
 * Groups a year key with a list of month holders and two year totals. The totals are set
 * independently, so nothing here keeps them equal to the sums of the month list.
 */
package com.beldevex.timeliver.bean;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class BillYearEntity {

    private Integer billYear;
    private List<BillMonthEntity> monthEntityList;
    private Double totalIncome;
    private Double totalSpending;

    public Integer getBillYear() {
        return billYear;
    }

    public List<BillMonthEntity> getMonthEntityList() {
        return monthEntityList;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public Double getTotalSpending() {
        return totalSpending;
    }

    public void setBillYear(Integer billYear) {
        this.billYear = billYear;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setMonthEntityList(List<BillMonthEntity> monthEntityList) {
        this.monthEntityList = monthEntityList;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalSpending(Double totalSpending) {
        this.totalSpending = totalSpending;
    }

}
