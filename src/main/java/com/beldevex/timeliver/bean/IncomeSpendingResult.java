/*
 * Wraps a breakdown as a Serializable object: the month's total and the per-category entries
 * behind it.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收支详情：当月收入或支出总额及各类型明细
 */
public class IncomeSpendingResult implements Serializable {

    private Double totalNum;

    /**
     * May be null or empty when nothing was set; nothing here checks that the entries add up to
     * totalNum.
     */
    private List<IncomeSpendingEntity> dataList;

    public Double getTotalNum() {
        return totalNum;
    }

    public List<IncomeSpendingEntity> getDataList() {
        return dataList;
    }

    public void setTotalNum(Double totalNum) {
        this.totalNum = totalNum;
    }

    public void setDataList(List<IncomeSpendingEntity> dataList) {
        this.dataList = dataList;
    }
}
