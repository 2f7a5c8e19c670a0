/*
 * A serializable pair of a property type and a numeric total, either filled in through setters or
 * set in one step by the two-argument constructor.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class PropertyStickyTitle implements Serializable {

    private Double propertyNum;

    private Integer propertyType;

    public PropertyStickyTitle() {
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
     * The sumNum argument becomes propertyNum, so getPropertyNum returns this total.
     */
    public PropertyStickyTitle(Integer propertyType, Double sumNum) {
        this.propertyType = propertyType;
        this.propertyNum = sumNum;
    }

}
