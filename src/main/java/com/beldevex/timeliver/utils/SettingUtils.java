/*
 * Reads and writes the app's settings through one SharedPreferences file, with one getter and
 * setter pair per key. Each value is stored under a fixed key and read back with a default when
 * the key is absent. Reads and writes go through the context that XBasicLibInit.init hands to
 * ContextHolder. clearLoginData removes only the keys in LOGIN_KEYS, so the device id, sync state,
 * theme, ignored version and privacy switches stay across logins.
 */
package com.beldevex.timeliver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.beldevex.timeliver.global.ContextHolder;

/**
 * The app's stored settings: the logged-in user's data, the privacy switches, the theme and a few
 * remembered values. Kept in the app's SharedPreferences.
 */
public class SettingUtils {

    /**
     * The name of the file on disk; changing it would make the app start again from empty
     * settings.
     */
    private static final String PREFS_NAME = "timeliver_settings";

    /**
     * These strings are the stored key names, so renaming one loses the value already saved under
     * it. Each key must also keep the type its getter reads, since SharedPreferences throws
     * ClassCastException when a key holds a value of another type.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ROLE = "role";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_SIGNATURE = "signature";
    private static final String KEY_PROFILE_TEXT = "profile_text";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SYNC_STATE = "sync_state";
    private static final String KEY_IGNORED_VERSION = "ignored_version";
    private static final String KEY_THEME_STYLE = "theme_style";
    private static final String KEY_CURRENT_NOTE_ID = "current_note_id";
    private static final String KEY_PAY_MONEY = "pay_money";
    private static final String KEY_OUT_TRADE_NO = "out_trade_no";
    private static final String KEY_PRICE_ID = "price_id";
    private static final String KEY_PRIVACY_PASSWORD = "privacy_password";
    private static final String KEY_HAS_PRIVACY_PASSWORD = "has_privacy_password";
    private static final String KEY_FINGERPRINT_LOCK = "fingerprint_lock";
    private static final String KEY_PRIVACY_LOCK = "privacy_lock";
    private static final String KEY_LEDGER_HIDDEN = "ledger_hidden";
    private static final String KEY_HIDE_AMOUNTS = "hide_amounts";
    private static final String KEY_HIDE_BALANCE = "hide_balance";
    private static final String KEY_HIDE_NOTIFICATIONS = "hide_notifications";
    private static final String KEY_AUTO_HIDE = "auto_hide";
    private static final String KEY_AFFLATUS_CHANGED = "afflatus_changed";
    private static final String KEY_SHOW_PROPERTY_PROMPT = "show_property_prompt";

    /** What belongs to the logged-in user and goes at logout. */
    private static final String[] LOGIN_KEYS = {KEY_TOKEN, KEY_USER_ID, KEY_ROLE, KEY_AVATAR, KEY_NICKNAME,
            KEY_SIGNATURE, KEY_PROFILE_TEXT, KEY_PRIVACY_PASSWORD, KEY_HAS_PRIVACY_PASSWORD, KEY_CURRENT_NOTE_ID};

    /**
     * A fresh lookup on each call; every accessor below goes through here.
     */
    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A never-set key and a key removed by clearLoginData both read as null.
     */
    private static String getString(String key) {
        return prefs().getString(key, null);
    }

    /**
     * apply() makes the new value visible to reads at once and writes the file in the background.
     * Passing null has the same effect as removing the key.
     */
    private static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Each boolean getter picks its own default, and most use false.
     */
    private static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    // ---- login data ----

    /** The token of the logged-in user, null when nobody is logged in. */
    public static String getToken() {
        // Utils.isLoggedIn counts both null and an empty token as logged out.
        return getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    /** The logged-in user's id, 0 when nobody is logged in. */
    public static Long getUserId() {
        // The stored value is a primitive long, so the boxed result is never null.
        return prefs().getLong(KEY_USER_ID, 0L);
    }

    public static void setUserId(Long userId) {
        // A null id is stored as 0, which is the same value a logged-out read gives.
        prefs().edit().putLong(KEY_USER_ID, userId == null ? 0L : userId).apply();
    }

    /** The user's role: 0 for an ordinary user, above 0 for a VIP level. */
    public static int getUserRole() {
        return prefs().getInt(KEY_ROLE, 0);
    }

    public static void setRole(Integer role) {
        // A null role is stored as 0, the ordinary-user value.
        prefs().edit().putInt(KEY_ROLE, role == null ? 0 : role).apply();
    }

    public static String getUserAvatar() {
        return getString(KEY_AVATAR);
    }

    public static void setAvatar(String avatar) {
        putString(KEY_AVATAR, avatar);
    }

    public static String getNickname() {
        return getString(KEY_NICKNAME);
    }

    public static void setNickname(String nickname) {
        putString(KEY_NICKNAME, nickname);
    }

    public static String getUserSignature() {
        return getString(KEY_SIGNATURE);
    }

    public static void setSignature(String signature) {
        putString(KEY_SIGNATURE, signature);
    }

    /** The last profile entry changed (birthday, address or profession). */
    public static void setProfileText(String text) {
        // It is listed in LOGIN_KEYS, so logout removes it.
        putString(KEY_PROFILE_TEXT, text);
    }

    /** The id this device logs in with; it stays across logins. */
    public static String getDeviceId() {
        // It is not in LOGIN_KEYS, so clearLoginData keeps it.
        return getString(KEY_DEVICE_ID);
    }

    public static void setDeviceId(String deviceId) {
        putString(KEY_DEVICE_ID, deviceId);
    }

    /** 0 while the local data still has to be fetched from the server, 1 once it has been. */
    public static int getSyncStatus() {
        // It is not in LOGIN_KEYS either, so the state survives logout.
        return prefs().getInt(KEY_SYNC_STATE, 0);
    }

    public static void setSyncState(int state) {
        prefs().edit().putInt(KEY_SYNC_STATE, state).apply();
    }

    public static void clearLoginData() {
        // All removals share one editor, so they are applied together in a single write.
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        // Keys outside LOGIN_KEYS keep their values, including the fingerprint and privacy-lock
        // switches, even though the privacy password is removed here.
        editor.apply();
    }

    // ---- app settings ----

    public static String getIgnoredVersion() {
        return getString(KEY_IGNORED_VERSION);
    }

    public static void setIgnoredVersion(String version) {
        putString(KEY_IGNORED_VERSION, version);
    }

    /** The chosen theme's style id, 0 when none was chosen. */
    public static int getThemeStyle() {
        // A value of 0 means no theme was chosen, and callers have to fall back to a default
        // style.
        return prefs().getInt(KEY_THEME_STYLE, 0);
    }

    public static void setThemeStyle(int styleId) {
        prefs().edit().putInt(KEY_THEME_STYLE, styleId).apply();
    }

    public static String getCurrentNoteId() {
        return getString(KEY_CURRENT_NOTE_ID);
    }

    public static void setCurrentNoteId(String noteId) {
        putString(KEY_CURRENT_NOTE_ID, noteId);
    }

    public static void clearCurrentNoteId() {
        prefs().edit().remove(KEY_CURRENT_NOTE_ID).apply();
    }

    public static void setPayMoney(String money) {
        putString(KEY_PAY_MONEY, money);
    }

    public static void setOutTradeNo(String outTradeNo) {
        putString(KEY_OUT_TRADE_NO, outTradeNo);
    }

    public static void setPriceId(String priceId) {
        putString(KEY_PRICE_ID, priceId);
    }

    public static boolean isAfflatusChanged() {
        return getBoolean(KEY_AFFLATUS_CHANGED, false);
    }

    public static void setAfflatusChanged(boolean changed) {
        putBoolean(KEY_AFFLATUS_CHANGED, changed);
    }

    /** Whether the assets page still shows its first-use prompt. */
    public static boolean isShowPropertyPrompt() {
        // The default is true, so the prompt keeps showing until setShowPropertyPrompt(false) is
        // called.
        return getBoolean(KEY_SHOW_PROPERTY_PROMPT, true);
    }

    public static void setShowPropertyPrompt(boolean show) {
        putBoolean(KEY_SHOW_PROPERTY_PROMPT, show);
    }

    // ---- privacy ----

    public static String getPrivacyPassword() {
        return getString(KEY_PRIVACY_PASSWORD);
    }

    public static void setPrivacyPassword(String password) {
        // The password and its has-password flag are stored separately, and setting one does not
        // change the other.
        putString(KEY_PRIVACY_PASSWORD, password);
    }

    public static boolean hasPrivacyPassword() {
        return getBoolean(KEY_HAS_PRIVACY_PASSWORD, false);
    }

    public static void setHasPrivacyPassword(boolean has) {
        putBoolean(KEY_HAS_PRIVACY_PASSWORD, has);
    }

    /** The pages under the privacy password may be opened with a fingerprint. */
    public static boolean isFingerprintEnabled() {
        return getBoolean(KEY_FINGERPRINT_LOCK, false);
    }

    public static void setFingerprintLock(boolean enabled) {
        putBoolean(KEY_FINGERPRINT_LOCK, enabled);
    }

    /** The diary asks for the privacy password before it opens (the privacy page's diary switch). */
    public static boolean isPrivacyLockEnabled() {
        // This getter reads the same key that setSecondaryLock writes, even though the two names
        // differ.
        return getBoolean(KEY_PRIVACY_LOCK, false);
    }

    public static void setSecondaryLock(boolean enabled) {
        // It writes KEY_PRIVACY_LOCK, which isPrivacyLockEnabled reads.
        putBoolean(KEY_PRIVACY_LOCK, enabled);
    }

    /** The ledger's figures are hidden. */
    public static boolean isLedgerHidden() {
        return getBoolean(KEY_LEDGER_HIDDEN, false);
    }

    public static void setLedgerHidden(boolean hidden) {
        putBoolean(KEY_LEDGER_HIDDEN, hidden);
    }

    public static boolean isHideAmounts() {
        return getBoolean(KEY_HIDE_AMOUNTS, false);
    }

    public static void setHideAmounts(boolean hide) {
        putBoolean(KEY_HIDE_AMOUNTS, hide);
    }

    public static boolean isHideBalance() {
        return getBoolean(KEY_HIDE_BALANCE, false);
    }

    public static void setHideBalance(boolean hide) {
        putBoolean(KEY_HIDE_BALANCE, hide);
    }

    public static boolean isHideNotifications() {
        return getBoolean(KEY_HIDE_NOTIFICATIONS, false);
    }

    public static void setHideNotifications(boolean hide) {
        putBoolean(KEY_HIDE_NOTIFICATIONS, hide);
    }

    public static boolean isAutoHide() {
        return getBoolean(KEY_AUTO_HIDE, false);
    }

    public static void setAutoHide(boolean autoHide) {
        putBoolean(KEY_AUTO_HIDE, autoHide);
    }
}
