/*
 * Serializable holder of a flat list of title and property items together with two totals; the
 * totals are stored as given and are not derived from the list here.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PropertyDetail implements Serializable {

    /**
     * Has no access modifier, so code in this package can reach the list directly as well as
     * through the accessors.
     */
    List<PropertyStickyItem> stickyItemList;
    private Double totalLiabilities;
    private Double totalProperty;

    public List<PropertyStickyItem> getStickyItemList() {
        return stickyItemList;
    }

    public Double getTotalLiabilities() {
        return totalLiabilities;
    }

    public Double getTotalProperty() {
        return totalProperty;
    }

    public void setStickyItemList(List<PropertyStickyItem> stickyItemList) {
        this.stickyItemList = stickyItemList;
    }

    public void setTotalLiabilities(Double totalLiabilities) {
        this.totalLiabilities = totalLiabilities;
    }

    public void setTotalProperty(Double totalProperty) {
        this.totalProperty = totalProperty;
    }

}
