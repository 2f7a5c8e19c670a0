/*
 * Plain mutable holder with six boxed or string fields. Each field is read and written only
 * through its paired getter and setter, with no validation or defaults.
 */
package com.beldevex.timeliver.bean;

@SuppressWarnings("WeakerAccess")
public class AgentPropertyEntity {

    private String agentName;

    /**
     * Boxed Double, so it stays null until set, and callers that unbox it must check for null
     * first.
     */
    private Double agentNum;

    /**
     * Stored as a Long with no unit or format applied here; it is null until set.
     */
    private Long editTime;

    private String id;

    private String remark;

    private String uid;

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

    public String getUid() {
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
