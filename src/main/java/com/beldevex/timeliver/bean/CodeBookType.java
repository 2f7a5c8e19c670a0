/*
 * Describes one password-book category: its id, icon index, name and a flag that tells built-in
 * from custom categories.
 */
package com.beldevex.timeliver.bean;

/**
 * 密码本分类
 */
public class CodeBookType {

    private Long id;

    // 分类图标下标
    private Integer typeCode;

    private String typeName;

    // 0 内置分类, 1 自定义分类
    private Integer customFlag;

    /**
     * Leaves every field null; values are filled in afterwards through the setters.
     */
    public CodeBookType() {
    }

    /**
     * Sets only the icon index; id, typeName and customFlag stay null until set, so callers
     * reading customFlag must allow for null.
     */
    public CodeBookType(int typeCode) {
        this.typeCode = typeCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getCustomFlag() {
        return customFlag;
    }

    public void setCustomFlag(Integer customFlag) {
        this.customFlag = customFlag;
    }
}
