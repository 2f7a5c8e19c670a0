/*
 * Serializable holder of a list of sticky items plus income and spending totals; the totals are
 * stored as given rather than summed from the list.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class LedgerDetailOfMonth implements Serializable {

    /**
     * Has no access modifier, so classes in this package can read or replace the list without
     * going through the setter.
     */
    List<LedgerStickyItem> stickyItemList;
    private Double totalIncome;
    private Double totalSpending;

    public List<LedgerStickyItem> getStickyItemList() {
        return stickyItemList;
    }

    public Double getTotalIncome() {
        return totalIncome;
    }

    public Double getTotalSpending() {
        return totalSpending;
    }

    public void setStickyItemList(List<LedgerStickyItem> stickyItemList) {
        this.stickyItemList = stickyItemList;
    }

    public void setTotalIncome(Double totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalSpending(Double totalSpending) {
        this.totalSpending = totalSpending;
    }

}
