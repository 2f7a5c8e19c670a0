// Stand-in for the Timeliver server's user area: SMS codes, login by code or password, token refresh, user info.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

public class UserArea {

    private final TimeliverServer server;

    public UserArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.URL_SEND_SMS_CODE, this::sendSmsCode);
        server.on(AppConstants.SEND_VERIFY_CODE_URL, this::sendBindPhoneCode);
        server.on(AppConstants.URL_LOGIN_BY_CODE, this::loginByCode);
        server.on(AppConstants.URL_LOGIN_BY_PWD, this::loginByPassword);
        server.on(AppConstants.REFRESH_TOKEN_URL, this::refreshToken);
        server.on(AppConstants.URL_USER_INFO, r -> r.user().info());
    }

    /** phone: sends a login code. */
    private Object sendSmsCode(Request r) {
        server.sendSmsCode(r.require("phone"));
        return null;
    }

    /** phone (logged in): sends the code that binds a new phone number; 202 when the number has an account. */
    private Object sendBindPhoneCode(Request r) {
        User user = r.user();
        String phone = r.require("phone");
        User owner = server.findUserByPhone(phone);
        if (owner != null && owner != user) {
            throw new ApiError(202, "该号码已有绑定账号");
        }
        server.sendSmsCode(phone);
        return null;
    }

    /** phone, code, devId: a new phone number becomes a user. */
    private Object loginByCode(Request r) {
        String phone = r.require("phone");
        if (!server.checkSmsCode(phone, r.param("code"))) {
            throw new ApiError(301, "验证码错误");
        }
        User user = server.findUserByPhone(phone);
        if (user == null) {
            user = server.addUser(phone);
        }
        return login(user, r.require("devId"));
    }

    /** userCode, password, devId. */
    private Object loginByPassword(Request r) {
        String userCode = r.require("userCode");
        String password = r.require("password");
        for (User user : server.getUsers()) {
            if (userCode.equals(user.userCode)) {
                if (password.equals(user.password)) {
                    return login(user, r.require("devId"));
                }
                break;
            }
        }
        throw new ApiError(301, "账号或密码错误");
    }

    /** userId, devId: a new token, or newDev = 1 when another device has logged in since. */
    private Object refreshToken(Request r) {
        Long userId = r.longParam("userId");
        User user = userId == null ? null : server.getUser(userId);
        if (user == null) {
            throw new ApiError(401, "用户不存在，请重新登录");
        }
        boolean otherDevice = !r.require("devId").equals(user.devId);
        return tokenResult(user, otherDevice ? null : server.renewToken(user), otherDevice);
    }

    /** The app's TokenResult; newDev = 1 when the user last logged in on another device (or never). */
    private JSONObject login(User user, String devId) {
        boolean newDev = !devId.equals(user.devId);
        user.devId = devId;
        return tokenResult(user, server.issueToken(user), newDev);
    }

    private static JSONObject tokenResult(User user, String token, boolean newDev) {
        JSONObject o = new JSONObject(true);
        o.put("token", token);
        o.put("userId", user.id);
        o.put("newDev", newDev ? 1 : 0);
        o.put("userRole", user.role);
        return o;
    }
}
