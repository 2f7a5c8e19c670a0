/*
 * Mutable holder for one ledger type entry with an id, a type key, a name and two integer flags,
 * all boxed or string fields that stay null until set.
 */
package com.beldevex.timeliver.bean;

@SuppressWarnings("WeakerAccess")
public class LedgerFlagBean {

    private Integer customFlag;

    private String id;

    /**
     * Integer flag with no values defined here; callers decide what each value means, and it may
     * be null.
     */
    private Integer ledgerFlag;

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
