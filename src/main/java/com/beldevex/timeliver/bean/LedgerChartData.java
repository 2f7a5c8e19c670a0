/*
 * One chart slice: a category name and its amount.
 */
package com.beldevex.timeliver.bean;

/**
 * 图表数据：一个类型的名称和金额
 */
public class LedgerChartData {

    private String dataName;
    private Double dataNum;

    public String getDataName() {
        return dataName;
    }

    /**
     * Boxed, so it is null when never set; a chart that unboxes it needs a value first.
     */
    public Double getDataNum() {
        return dataNum;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDataNum(Double dataNum) {
        this.dataNum = dataNum;
    }
}
