/*
 * One row of a flat list that mixes title rows and property rows, told apart by titleFlag. Each
 * one-argument constructor sets exactly one payload and sets the flag to match. The no-argument
 * constructor leaves both payloads null and the flag false.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class PropertyStickyItem implements Serializable {

    private PropertyBean propertyBean;

    private PropertyStickyTitle stickyTitle;

    /**
     * Primitive boolean, so it defaults to false and a plainly constructed item reads as a
     * property row.
     */
    private boolean titleFlag;

    public PropertyStickyItem() {
    }

    public PropertyBean getPropertyBean() {
        return propertyBean;
    }

    public PropertyStickyTitle getStickyTitle() {
        return stickyTitle;
    }

    public boolean getTitleFlag() {
        return titleFlag;
    }

    public void setPropertyBean(PropertyBean propertyBean) {
        this.propertyBean = propertyBean;
    }

    public void setStickyTitle(PropertyStickyTitle stickyTitle) {
        this.stickyTitle = stickyTitle;
    }

    public void setTitleFlag(boolean titleFlag) {
        this.titleFlag = titleFlag;
    }

    public PropertyStickyItem(PropertyStickyTitle stickyTitleBean) {
        this.stickyTitle = stickyTitleBean;
        this.titleFlag = true;
    }

    public PropertyStickyItem(PropertyBean propertyBean) {
        this.propertyBean = propertyBean;
        this.titleFlag = false;
    }

}
