/*
 * Holds a user's lock password setting as an id, a uid and two password strings, old and new. Both
 * are stored and returned exactly as given; this class does no hashing or comparison.
 */
package com.beldevex.timeliver.bean;

public class PrivacySettingEntity {

    // id
    private String id;

    // 用户id
    private Long uid;

    // 旧的设置的锁密码
    private String oldPwd;

    // 用户设置的锁密码
    private String newPwd;

    public String getId() {
        return id;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public Long getUid() {
        return uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
