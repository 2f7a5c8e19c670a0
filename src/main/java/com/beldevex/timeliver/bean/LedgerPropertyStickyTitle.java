/*
 * Serializable holder pairing a title's category code with its amount, filled either by the
 * two-argument constructor or by the empty constructor plus setters.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

public class LedgerPropertyStickyTitle implements Serializable {

    // 标题类型 1 流动资金  2 理财投资 3 负债
    private Integer propertyType;

    // 对应标题金额
    private Double propertyNum;

    /**
     * Both fields stay null until set, so the getters can return null.
     */
    public LedgerPropertyStickyTitle() {
    }

    public Double getPropertyNum() {
        return propertyNum;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public void setPropertyNum(Double propertyNum) {
        this.propertyNum = propertyNum;
    }

    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    /**
     * Stores both values as given, without checking the type code.
     */
    public LedgerPropertyStickyTitle(Integer propertyType, Double propertyNum) {
        this.propertyType = propertyType;
        this.propertyNum = propertyNum;
    }
}
