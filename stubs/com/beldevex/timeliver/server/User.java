// Stand-in for the Timeliver server: one user account, held in memory.
package com.beldevex.timeliver.server;

import com.alibaba.fastjson.JSONObject;

public class User {

    public long id;
    public String phone;
    public String userCode;
    public String password;
    public String nickname;
    public String avatar = "";
    public String signature = "";
    /** VIP level: 0 none, 1 VIP, 2 permanent VIP; only TimeliverServer.setRole raises it. */
    public int role;
    /** VIP until this time (millis), 0 when never VIP. */
    public long vipTime;
    public Integer sex;
    public String birthday;
    public String address;
    public String profession;
    public long regTime = System.currentTimeMillis();
    /** Device of the last login. */
    public String devId;
    /** The one valid token, replaced at each login or refresh. */
    public String token;

    /** The fields of the app's SysUser. */
    public JSONObject info() {
        JSONObject o = new JSONObject(true);
        o.put("uid", id);
        o.put("nickname", nickname);
        o.put("avatar", avatar);
        o.put("signature", signature);
        o.put("role", role);
        o.put("sex", sex);
        o.put("birthday", birthday);
        o.put("address", address);
        o.put("profession", profession);
        o.put("regTime", regTime);
        o.put("vipTime", vipTime);
        return o;
    }
}
