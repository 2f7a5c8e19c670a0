/*
 * Has the same title-or-row shape as the asset sticky item, but for bills: each item holds either
 * a LedgerStickyTitle or a LedgerBean, and titleFlag records which constructor filled it. Unlike
 * the asset version, the two field setters return this so calls can be chained.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

/**
 * 账单分组Item
 */
public class LedgerStickyItem implements Serializable {

    private LedgerBean ledgerBean;

    private LedgerStickyTitle stickyTitle;

    private boolean titleFlag;

    public LedgerStickyItem() {
    }

    public LedgerBean getLedgerBean() {
        return ledgerBean;
    }

    public LedgerStickyTitle getLedgerStickyTitle() {
        return stickyTitle;
    }

    public boolean getTitleFlag() {
        return titleFlag;
    }

    /**
     * Returns this for chaining; like setLedgerStickyTitle, it leaves titleFlag unchanged.
     */
    public LedgerStickyItem setLedgerBean(LedgerBean ledgerBean) {
        this.ledgerBean = ledgerBean;
        return this;
    }

    public LedgerStickyItem setLedgerStickyTitle(LedgerStickyTitle stickyTitle) {
        this.stickyTitle = stickyTitle;
        return this;
    }

    public void setTitleFlag(boolean titleFlag) {
        this.titleFlag = titleFlag;
    }

    // 标题构造函数
    public LedgerStickyItem(LedgerStickyTitle title) {
        this.stickyTitle = title;
        this.titleFlag = true;
    }

    // 其它构造函数
    public LedgerStickyItem(LedgerBean ledgerBean) {
        this.ledgerBean = ledgerBean;
        this.titleFlag = false;
    }
}
