/*
 * Result of a login or token refresh: the token, the user id, a flag for a login already active on
 * another device, and the user's role.
 */
package com.beldevex.timeliver.bean;

/**
 * 登录、刷新令牌的结果
 */
public class TokenResult {

    private String token;

    private Long userId;

    // 1: 账号已在其他设备登录
    private Integer newDev;

    private Integer userRole;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns 1 for the case in the field comment; any other value, including null, gets no
     * special handling here.
     */
    public Integer getNewDev() {
        return newDev;
    }

    public void setNewDev(Integer newDev) {
        this.newDev = newDev;
    }

    public Integer getUserRole() {
        return userRole;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }
}
