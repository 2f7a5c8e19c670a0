/*
 * Wraps one row of a grouped asset list, which is either a group title or an asset bean, told
 * apart by titleFlag. The two single-argument constructors set the flag to match the field they
 * fill; the no-arg one leaves both fields null and the flag false.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

public class LedgerPropertyStickyItem implements Serializable {

    // 资产表实体
    private LedgerPropertyBean propertyBean;

    // 标题内容
    private LedgerPropertyStickyTitle stickyTitle;

    // 标题判断
    private boolean titleFlag;

    public LedgerPropertyStickyItem() {
    }

    public LedgerPropertyBean getPropertyBean() {
        return propertyBean;
    }

    public LedgerPropertyStickyTitle getStickyTitle() {
        return stickyTitle;
    }

    public boolean getTitleFlag() {
        return titleFlag;
    }

    public void setPropertyBean(LedgerPropertyBean propertyBean) {
        this.propertyBean = propertyBean;
    }

    /**
     * The setters never touch titleFlag, so giving a title to an item built from a bean leaves it
     * marked as a non-title row unless setTitleFlag(true) is also called.
     */
    public void setStickyTitle(LedgerPropertyStickyTitle stickyTitle) {
        this.stickyTitle = stickyTitle;
    }

    public void setTitleFlag(boolean titleFlag) {
        this.titleFlag = titleFlag;
    }

    public LedgerPropertyStickyItem(LedgerPropertyStickyTitle stickyTitle) {
        this.stickyTitle = stickyTitle;
        this.titleFlag = true;
    }

    public LedgerPropertyStickyItem(LedgerPropertyBean propertyBean) {
        this.propertyBean = propertyBean;
        this.titleFlag = false;
    }
}
