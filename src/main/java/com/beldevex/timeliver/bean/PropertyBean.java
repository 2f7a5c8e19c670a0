/*
 * A mutable, serializable holder for one property record's fields. It is read and written only
 * through plain getters and setters, with no validation and no derived values. Every field is a
 * boxed or reference type, so each stays null until it is set, and any getter can return null.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

@SuppressWarnings("unused")
public class PropertyBean implements Serializable {

    private String cardNum;

    /**
     * This is a boxed Long, so assigning a null value to a primitive long throws
     * NullPointerException.
     */
    private Long editTime;

    private Integer iconIndex;

    private String id;

    private String propertyName;

    /**
     * This has the same type and name as the propertyNum field in PropertyStickyTitle.
     */
    private Double propertyNum;

    /**
     * This is a boxed Integer and may be null, so check it before unboxing or switching on it.
     */
    private Integer propertyType;

    private String remark;

    private String uid;

    public String getCardNum() {
        return cardNum;
    }

    public Long getEditTime() {
        return editTime;
    }

    public Integer getIconIndex() {
        return iconIndex;
    }

    public String getId() {
        return id;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Double getPropertyNum() {
        return propertyNum;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public String getRemark() {
        return remark;
    }

    public String getUid() {
        return uid;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setEditTime(Long editTime) {
        this.editTime = editTime;
    }

    public void setIconIndex(Integer iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * Stores the value as given, with no rounding or range check, so null, negative or NaN amounts
     * pass through.
     */
    public void setPropertyNum(Double propertyNum) {
        this.propertyNum = propertyNum;
    }

    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
