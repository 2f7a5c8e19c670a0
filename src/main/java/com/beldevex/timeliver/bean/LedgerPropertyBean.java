/*
 * Holds one asset entry for a user: name, card number, remark, an amount, an icon index and a type
 * code, plus ids and an edit time. It implements Serializable, and LedgerPropertyStickyItem holds
 * it as a field. No serialVersionUID is declared, so the runtime derives one from the class shape,
 * and adding or removing a field changes it.
 */
package com.beldevex.timeliver.bean;

import java.io.Serializable;

public class LedgerPropertyBean implements Serializable {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 资产名称
    private String propertyName;

    // 银行卡卡号
    private String cardNum;

    // 备注
    private String remark;

    /**
     * Stored as a boxed Double, so a new bean has it null; unboxing it for a sum without a check
     * would throw.
     */
    private Double propertyNum;

    // 编辑时间
    private Long editTime;

    // 图标描述index
    private Integer iconIndex;

    // 资产类型 1 流动资金  2理财 3 负债
    private Integer propertyType;

    public String getCardNum() {
        return cardNum;
    }

    public Long getEditTime() {
        return editTime;
    }

    public Integer getIconIndex() {
        return iconIndex;
    }

    public String getId() {
        return id;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public Double getPropertyNum() {
        return propertyNum;
    }

    public Integer getPropertyType() {
        return propertyType;
    }

    public String getRemark() {
        return remark;
    }

    public Long getUid() {
        return uid;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setEditTime(Long editTime) {
        this.editTime = editTime;
    }

    public void setIconIndex(Integer iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyNum(Double propertyNum) {
        this.propertyNum = propertyNum;
    }

    /**
     * Accepts any Integer; nothing here limits it to the three codes listed on the field.
     */
    public void setPropertyType(Integer propertyType) {
        this.propertyType = propertyType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
