/*
 * Mutable holder for one budget row: a budget amount, an amount spent, a year, month and type key,
 * a name, two integer flags and two string keys. There is no constructor logic or checking, so
 * every field is null until set, and any meaning of the flag values lies with callers.
 */
package com.beldevex.timeliver.bean;

public class BudgetBean {

    private Double budgetNum;

    /**
     * Integer flag whose values are not interpreted here; it is boxed, so null is possible.
     */
    private Integer customFlag;

    private String id;

    private Integer ledgerMonth;
    private Integer ledgerType;
    private Integer ledgerYear;

    /**
     * Kept separately from budgetNum; nothing here compares the two or derives one from the other.
     */
    private Double spending;

    /**
     * Second boxed flag, also uninterpreted here.
     */
    private Integer totalFlag;
    private String typeName;

    private String uid;

    public Double getBudgetNum() {
        return budgetNum;
    }

    public Integer getCustomFlag() {
        return customFlag;
    }

    public String getId() {
        return id;
    }

    public Integer getLedgerMonth() {
        return ledgerMonth;
    }

    public Integer getLedgerType() {
        return ledgerType;
    }

    public Integer getLedgerYear() {
        return ledgerYear;
    }

    public Double getSpending() {
        return spending;
    }

    public Integer getTotalFlag() {
        return totalFlag;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUid() {
        return uid;
    }

    public void setBudgetNum(Double budgetNum) {
        this.budgetNum = budgetNum;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLedgerMonth(Integer ledgerMonth) {
        this.ledgerMonth = ledgerMonth;
    }

    public void setLedgerType(Integer ledgerType) {
        this.ledgerType = ledgerType;
    }

    public void setLedgerYear(Integer ledgerYear) {
        this.ledgerYear = ledgerYear;
    }

    public void setSpending(Double spending) {
        this.spending = spending;
    }

    public void setTotalFlag(Integer totalFlag) {
        this.totalFlag = totalFlag;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
