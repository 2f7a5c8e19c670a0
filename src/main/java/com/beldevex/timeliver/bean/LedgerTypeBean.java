package com.beldevex.timeliver.bean;

/**
 * 账单类型Bean
 */
public class LedgerTypeBean {
    private String id;

    // 1收入 2 支出
    private Integer ledgerFlag;

    // 0 为自定义 1 为系统默认
    private Integer customFlag;

    // 1 支出 2 收入
    private Integer ledgerType;

    private String typeName;

    public Integer getCustomFlag() {
        return customFlag;
    }

    public String getId() {
        return id;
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

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    public void setId(String id) {
        this.id = id;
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
}
