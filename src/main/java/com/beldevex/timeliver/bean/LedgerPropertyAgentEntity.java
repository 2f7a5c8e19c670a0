/*
 * Holds one agent record for a user: ids, a name, a remark, a numeric agentNum and an edit time,
 * each read and written through a plain getter and setter with no checks. Every field is a boxed
 * type, so an instance made with the implicit no-arg constructor has all of them null until set.
 */
package com.beldevex.timeliver.bean;

public class LedgerPropertyAgentEntity {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 经手人名称
    private String agentName;

    // 备注
    private String remark;

    /**
     * Boxed Double, so callers must check for null before doing arithmetic on it.
     */
    private Double agentNum;

    // 编辑时间
    private Long editTime;

    public String getAgentName() {
        return agentName;
    }

    public Double getAgentNum() {
        return agentNum;
    }

    public Long getEditTime() {
        return editTime;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public Long getUid() {
        return uid;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentNum(Double agentNum) {
        this.agentNum = agentNum;
    }

    public void setEditTime(Long editTime) {
        this.editTime = editTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
