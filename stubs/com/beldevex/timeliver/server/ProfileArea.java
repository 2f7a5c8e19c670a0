// Stand-in for the Timeliver server's profile area: profile fields, avatar, account name, password, phone binding, privacy password.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;
import com.beldevex.timeliver.global.AppConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileArea {

    /** The profile fields UPDATE_USER_INFO_URL may change (its "col"). */
    private static final List<String> PROFILE_FIELDS =
            Arrays.asList("nickname", "signature", "sex", "birthday", "address", "profession");

    private final TimeliverServer server;
    /** Privacy password of each user id. */
    private final Map<Long, String> privacyPasswords = new HashMap<>();

    public ProfileArea(TimeliverServer server) {
        this.server = server;
        server.on(AppConstants.UPDATE_USER_INFO_URL, this::updateInfo);
        server.on(AppConstants.UPDATE_USER_AVATAR_URL, this::updateAvatar);
        server.on(AppConstants.ACCOUNT_INFO_URL, this::accountInfo);
        server.on(AppConstants.UPDATE_USER_CODE_URL, this::updateUserCode);
        server.on(AppConstants.UPDATE_PASSWORD_URL, this::updatePassword);
        server.on(AppConstants.BIND_PHONE_URL, this::bindPhone);
        server.on(AppConstants.CHECK_PRIVACY_STATE_URL, this::privacySetting);
        server.on(AppConstants.UPDATE_PRIVACY_PASSWORD_URL, this::updatePrivacyPassword);
    }

    /** col, val: sets one profile field. */
    private Object updateInfo(Request r) {
        User user = r.user();
        String col = r.require("col");
        if (!PROFILE_FIELDS.contains(col)) {
            throw new ApiError(400, "不能修改 " + col);
        }
        String val = r.param("val");
        switch (col) {
            case "nickname":
                if (val == null || val.trim().isEmpty()) {
                    throw new ApiError(400, "昵称不能为空");
                }
                user.nickname = val;
                break;
            case "signature":
                user.signature = val;
                break;
            case "sex":
                user.sex = r.intParam("val");
                break;
            case "birthday":
                user.birthday = val;
                break;
            case "address":
                user.address = val;
                break;
            default:
                user.profession = val;
        }
        return null;
    }

    /** multipart imgFile: the new avatar; answers its URL. */
    private Object updateAvatar(Request r) {
        User user = r.user();
        List<Request.Upload> files = r.files("imgFile");
        if (files.isEmpty()) {
            throw new ApiError(400, "缺少参数 imgFile");
        }
        user.avatar = server.saveFile(files.get(0));
        return user.avatar;
    }

    /** The app's AccountInfo; the password itself is never sent, only whether one is set. */
    private Object accountInfo(Request r) {
        User user = r.user();
        JSONObject o = new JSONObject(true);
        o.put("uid", user.id);
        o.put("userCode", user.userCode);
        o.put("phone", user.phone);
        o.put("password", user.password == null || user.password.isEmpty() ? "" : "******");
        return o;
    }

    /** userCode: 301 when another user has it. */
    private Object updateUserCode(Request r) {
        User user = r.user();
        String userCode = r.require("userCode");
        for (User other : server.getUsers()) {
            if (other != user && userCode.equals(other.userCode)) {
                throw new ApiError(301, "该账号已被他人使用");
            }
        }
        user.userCode = userCode;
        return null;
    }

    /** oldPwd, newPwd: the old one must match when a password is set. */
    private Object updatePassword(Request r) {
        User user = r.user();
        String newPwd = r.require("newPwd");
        if (user.password != null && !user.password.isEmpty() && !user.password.equals(r.param("oldPwd"))) {
            throw new ApiError(301, "旧密码错误");
        }
        user.password = newPwd;
        return null;
    }

    /** phone, code: the code sent to that phone (SEND_VERIFY_CODE_URL); 206 for a wrong code. */
    private Object bindPhone(Request r) {
        User user = r.user();
        String phone = r.require("phone");
        User owner = server.findUserByPhone(phone);
        if (owner != null && owner != user) {
            throw new ApiError(202, "该号码已有绑定账号");
        }
        if (!server.checkSmsCode(phone, r.param("code"))) {
            throw new ApiError(206, "验证码错误");
        }
        user.phone = phone;
        return null;
    }

    /** The app's PrivacySettingEntity: newPwd is the privacy password, empty when none is set. */
    private Object privacySetting(Request r) {
        User user = r.user();
        String pwd = privacyPasswords.get(user.id);
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(user.id));
        o.put("uid", user.id);
        o.put("newPwd", pwd == null ? "" : pwd);
        return o;
    }

    /** oldPwd (when one is set), newPwd: sets or changes the privacy password. */
    private Object updatePrivacyPassword(Request r) {
        User user = r.user();
        String newPwd = r.require("newPwd");
        String pwd = privacyPasswords.get(user.id);
        if (pwd != null && !pwd.equals(r.param("oldPwd"))) {
            throw new ApiError(301, "旧密码错误");
        }
        privacyPasswords.put(user.id, newPwd);
        return null;
    }

    /** Test hook: the user's privacy password, null when none. */
    public String getPrivacyPassword(long userId) {
        synchronized (server) {
            return privacyPasswords.get(userId);
        }
    }
}
