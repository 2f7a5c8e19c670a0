/*
 * Holds one category line of an income or spending breakdown: the category's flags, icon index and
 * name, its amount, the overall total, and the year, month and day. Implementing Serializable lets
 * it travel in a Bundle or Intent extra.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

/**
 * 收支详情中的一类：该类型的金额及当月收入或支出总额
 */
public class IncomeSpendingEntity implements Serializable {

    /**
     * Every field is a boxed type or String, all of which are serializable; a new field of a
     * non-serializable type would make serializing the object fail.
     */
    private Integer customFlag;

    private Integer ledgerFlag;

    private Integer ledgerType;

    private String typeName;

    /**
     * Set separately from totalNum, so nothing here keeps it at or below the total; both are boxed
     * and either may be null.
     */
    private Double ledgerNum;

    private Double totalNum;

    /**
     * The date is split into three boxed fields; none is checked and any may be null.
     */
    private Integer ledgerYear;

    private Integer ledgerMonth;

    private Integer ledgerDay;

    public Integer getCustomFlag() {
        return customFlag;
    }

    public Integer getLedgerFlag() {
        return ledgerFlag;
    }

    public Integer getLedgerType() {
        return ledgerType;
    }

    public String getTypeName() {
        return typeName;
    }

    public Double getLedgerNum() {
        return ledgerNum;
    }

    public Double getTotalNum() {
        return totalNum;
    }

    public Integer getLedgerYear() {
        return ledgerYear;
    }

    public Integer getLedgerMonth() {
        return ledgerMonth;
    }

    public Integer getLedgerDay() {
        return ledgerDay;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    public void setLedgerFlag(Integer ledgerFlag) {
        this.ledgerFlag = ledgerFlag;
    }

    public void setLedgerType(Integer ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setLedgerNum(Double ledgerNum) {
        this.ledgerNum = ledgerNum;
    }

    public void setTotalNum(Double totalNum) {
        this.totalNum = totalNum;
    }

    public void setLedgerYear(Integer ledgerYear) {
        this.ledgerYear = ledgerYear;
    }

    public void setLedgerMonth(Integer ledgerMonth) {
        this.ledgerMonth = ledgerMonth;
    }

    public void setLedgerDay(Integer ledgerDay) {
        this.ledgerDay = ledgerDay;
    }
}
