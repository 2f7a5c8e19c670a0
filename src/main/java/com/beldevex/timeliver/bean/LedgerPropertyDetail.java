/*
 * Bundles the data for an asset summary: a list of sticky items, which mixes group titles and
 * asset rows, and two totals. The totals are only stored here; nothing in this class computes them
 * from the list.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;
import java.util.List;

public class LedgerPropertyDetail implements Serializable {
    /**
     * Has no access modifier, so other classes in the bean package can read or replace the list
     * directly, bypassing the setter.
     */
    List<LedgerPropertyStickyItem> stickyItemList;

    private Double totalProperty;

    private Double totalLiabilities;

    public List<LedgerPropertyStickyItem> getStickyItemList() {
        return stickyItemList;
    }

    public Double getTotalLiabilities() {
        return totalLiabilities;
    }

    public Double getTotalProperty() {
        return totalProperty;
    }

    public void setStickyItemList(List<LedgerPropertyStickyItem> stickyItemList) {
        this.stickyItemList = stickyItemList;
    }

    public void setTotalLiabilities(Double totalLiabilities) {
        this.totalLiabilities = totalLiabilities;
    }

    public void setTotalProperty(Double totalProperty) {
        this.totalProperty = totalProperty;
    }
}
