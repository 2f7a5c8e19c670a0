/*
 * Holds one note category for a user: id, owner uid, a type name, a srcName and an edit time. It
 * offers a no-arg constructor and a full one whose parameters follow field order.
 */
package com.beldevex.timeliver.bean;

public class NotesType {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 笔记类型
    private String typeName;

    private String srcName;

    // 编辑时间
    private Long editTime;

    public NotesType() {
    }

    public Long getEditTime() {
        return editTime;
    }

    public String getId() {
        return id;
    }

    public String getSrcName() {
        return srcName;
    }

    public String getTypeName() {
        return typeName;
    }

    public Long getUid() {
        return uid;
    }

    public void setEditTime(Long editTime) {
        this.editTime = editTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Assigns each argument straight to its field; typeName and srcName are both Strings, so
     * swapping them at a call site compiles without error.
     */
    public NotesType(String id, Long uid, String typeName, String srcName, Long editTime) {
        this.id = id;
        this.uid = uid;
        this.typeName = typeName;
        this.srcName = srcName;
        this.editTime = editTime;
    }
}
