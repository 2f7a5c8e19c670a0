/*
 * Month ledger list that adds day titles and per-day entry lists to the month totals inherited
 * from LedgerDetailOfMonth.
 */
package com.beldevex.timeliver.bean;

import java.util.List;

/**
 * 月度账单清单：按日分组的标题与账单，及当月总收入、总支出
 */
public class LedgerChecklist extends LedgerDetailOfMonth {

    private List<LedgerStickyTitle> titleList;

    /**
     * One inner list per day group, read alongside titleList; nothing here checks that the two
     * lists have equal length.
     */
    private List<List<LedgerBean>> childList;

    public List<LedgerStickyTitle> getTitleList() {
        return titleList;
    }

    public List<List<LedgerBean>> getChildList() {
        return childList;
    }

    public void setTitleList(List<LedgerStickyTitle> titleList) {
        this.titleList = titleList;
    }

    public void setChildList(List<List<LedgerBean>> childList) {
        this.childList = childList;
    }
}
