/*
 * Holds one ledger entry: id, whether its category is built in or custom, whether it is spending
 * or income, the category icon index and name, the amount, a remark, and the year, month and day.
 * It is Serializable, so it can be passed in a Bundle or Intent extra.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

/**
 * 账单Bean
 */
public class LedgerBean implements Serializable {

    private String id;

    // 0 默认类型 1 自定义类型
    private Integer customFlag;

    // 0 支出 1 收入
    private Integer ledgerFlag;

    // 类型图标序号
    private Integer ledgerType;

    private String typeName;

    /**
     * Stored as Double, so adding amounts carries binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double ledgerNum;

    private String ledgerRemark;

    /**
     * The entry date is split into three boxed fields, with no check that they form a real date.
     */
    private Integer ledgerYear;

    private Integer ledgerMonth;

    private Integer ledgerDay;

    public String getId() {
        return id;
    }

    public Integer getCustomFlag() {
        return customFlag;
    }

    /**
     * Returns 0 for spending and 1 for income, per the field comment, or null when unset, so
     * unboxing it without a check throws NullPointerException.
     */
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

    public String getLedgerRemark() {
        return ledgerRemark;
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

    public void setId(String id) {
        this.id = id;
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

    public void setLedgerRemark(String ledgerRemark) {
        this.ledgerRemark = ledgerRemark;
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
