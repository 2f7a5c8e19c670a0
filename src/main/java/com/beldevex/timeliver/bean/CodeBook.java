/*
 * Holds one password-book record: its id, whether its category is built in or custom, the
 * category's icon index and name, the account, the Base64 password and a remark.
 */
package com.beldevex.timeliver.bean;

/**
 * 密码本记录
 */
public class CodeBook {

    private Long id;

    // 0 内置分类, 1 自定义分类
    private Integer customFlag;

    // 分类图标下标
    private Integer typeCode;

    /**
     * Name shown for the category; together with typeCode and customFlag it describes which
     * category the entry belongs to.
     */
    private String typeName;

    private String account;

    // Base64 编码的密码
    private String password;

    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCustomFlag() {
        return customFlag;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }

    public Integer getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(Integer typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns the Base64 text as stored, with no decoding here; the value passed to setPassword is
     * likewise stored as given, so it should already be encoded.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
