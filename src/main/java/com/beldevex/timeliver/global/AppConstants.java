/*
 * Collects the endpoint paths as compile-time String constants, grouped by feature. Many names are
 * aliases assigned from another constant, so changing one literal moves every alias that points at
 * it. Each field is static final and initialised from a literal or another such constant, so Java
 * inlines the value into callers at compile time. Callers must therefore be recompiled after a
 * path changes.
 */
package com.beldevex.timeliver.global;

/**
 * The server's endpoints, each a path relative to the base URL (string resource base_url), all POST.
 * Names that callers use for one endpoint hold the same path.
 */
public class AppConstants {

    // user: sign in, token, user info
    public static final String URL_SEND_SMS_CODE = "user/sms/code";
    /**
     * Sign-in by SMS code and sign-in by password use separate paths, and sending the code uses a
     * third.
     */
    public static final String URL_LOGIN_BY_CODE = "user/login/code";
    public static final String URL_LOGIN_BY_PWD = "user/login/password";
    public static final String REFRESH_TOKEN_URL = "user/token/refresh";
    public static final String URL_USER_INFO = "user/info";
    /**
     * An alias of URL_USER_INFO, so both names always resolve to user/info.
     */
    public static final String GET_USER_INFO_URL = URL_USER_INFO;
    public static final String UPDATE_USER_INFO_URL = "user/info/update";
    public static final String UPDATE_USER_AVATAR_URL = "user/avatar/upload";

    // account security
    public static final String ACCOUNT_INFO_URL = "account/info";
    /**
     * Phone codes for account binding use account/phone/code, which is separate from the sign-in
     * code at user/sms/code.
     */
    public static final String SEND_VERIFY_CODE_URL = "account/phone/code";
    public static final String BIND_PHONE_URL = "account/phone/bind";
    public static final String UPDATE_USER_CODE_URL = "account/userCode/update";
    public static final String UPDATE_PASSWORD_URL = "account/password/update";

    // privacy
    public static final String GET_PRIVACY_SETTING_URL = "privacy/setting";
    /**
     * Checking the privacy state reuses the path that reads the setting, so both requests go to
     * privacy/setting.
     */
    public static final String CHECK_PRIVACY_STATE_URL = GET_PRIVACY_SETTING_URL;
    public static final String SET_PRIVACY_PASSWORD_URL = "privacy/password/update";
    /**
     * Setting the privacy password and updating it go to one path through this alias.
     */
    public static final String UPDATE_PRIVACY_PASSWORD_URL = SET_PRIVACY_PASSWORD_URL;

    // app version
    public static final String URL_APP_VERSION = "app/version";
    /**
     * An alias of URL_APP_VERSION. The version history has its own path, on the next line.
     */
    public static final String APP_VERSION_URL = URL_APP_VERSION;
    public static final String GET_UPDATE_HISTORY_URL = "app/version/history";

    // billing
    public static final String PRICE_LIST_URL = "pay/price/list";
    /**
     * TRADING_PRICE_URL and PRICE_LIST_URL are two names for pay/price/list.
     */
    public static final String TRADING_PRICE_URL = PRICE_LIST_URL;
    public static final String WECHAT_PAY_URL = "pay/wechat/order";
    /**
     * An alias of WECHAT_PAY_URL, so both names give pay/wechat/order.
     */
    public static final String WECHAT_PAY_ORDER_URL = WECHAT_PAY_URL;

    // diary
    public static final String DIARY_SYNC = "diary/sync";
    public static final String DIARY_SAVE_URL = "diary/save";
    public static final String DELETE_DIARY_URL = "diary/delete";
    /**
     * Two names for the diary delete path. DELETE_DIARY_URL holds the literal.
     */
    public static final String DIARY_DELETE_URL = DELETE_DIARY_URL;

    // notes, notes types, voice records
    public static final String NOTES_SYNC = "notes/sync";
    public static final String NOTES_SAVE_URL = "notes/save";
    public static final String DELETE_NOTES_URL = "notes/delete";
    /**
     * Two names for notes/delete, in the same way as the diary pair.
     */
    public static final String NOTES_DELETE_URL = DELETE_NOTES_URL;
    public static final String IMAGE_UPLOAD_URL = "notes/image/upload";
    /**
     * Note types use their own notesType/ prefix rather than notes/.
     */
    public static final String TYPE_SYNC = "notesType/sync";
    public static final String ADD_NOTES_TYPE_URL = "notesType/add";
    public static final String UPDATE_NOTES_TYPE_URL = "notesType/update";
    public static final String DELETE_NOTES_TYPE_URL = "notesType/delete";
    public static final String RECORD_SYNC = "record/sync";
    public static final String UPLOAD_RECORD_URL = "record/upload";
    public static final String RECORD_UPDATE_URL = "record/update";
    public static final String RECORD_DELETE_URL = "record/delete";

    // ideas (afflatus)
    public static final String AFFLATUS_LIST_URL = "afflatus/list";
    public static final String AFFLATUS_MINE_URL = "afflatus/mine";
    public static final String AFFLATUS_DETAIL_URL = "afflatus/detail";
    public static final String AFFLATUS_SAVE_URL = "afflatus/save";
    public static final String AFFLATUS_STATUS_URL = "afflatus/status";
    public static final String AFFLATUS_DELETE_URL = "afflatus/delete";
    public static final String AFFLATUS_LIKE_URL = "afflatus/like";

    // community
    public static final String COMMUNITY_LIST_URL = "community/list";
    public static final String COMMUNITY_MINE_URL = "community/mine";
    /**
     * The community detail path is named GET_COMMUNITY_INFO_URL, unlike the COMMUNITY_ prefix used
     * around it.
     */
    public static final String GET_COMMUNITY_INFO_URL = "community/detail";
    public static final String COMMUNITY_ADD_URL = "community/add";
    public static final String COMMUNITY_LIKE_URL = "community/like";
    public static final String DELETE_COMMUNITY_URL = "community/delete";
    public static final String SUBMIT_INFORM_URL = "community/inform";

    // code book (passwords)
    public static final String CODE_BOOK_LIST_URL = "codeBook/list";
    public static final String CODE_BOOK_SAVE_URL = "codeBook/save";
    /**
     * An alias of CODE_BOOK_SAVE_URL, so both names send to codeBook/save.
     */
    public static final String SAVE_CODE_BOOK_URL = CODE_BOOK_SAVE_URL;
    public static final String CODE_BOOK_DELETE_URL = "codeBook/delete";
    public static final String CODE_BOOK_TYPE_LIST_URL = "codeBookType/list";
    /**
     * An alias of CODE_BOOK_TYPE_LIST_URL for codeBookType/list.
     */
    public static final String GET_CODE_BOOK_TYPE_LIST_URL = CODE_BOOK_TYPE_LIST_URL;
    public static final String SAVE_CODE_BOOK_TYPE_URL = "codeBookType/save";
    public static final String DELETE_CODE_BOOK_TYPE_URL = "codeBookType/delete";

    // memorial days, time capsules, morning diary
    public static final String GET_MEMORIAL_DAY_LIST_URL = "memorialDay/list";
    public static final String SAVE_MEMORIAL_DAY_URL = "memorialDay/save";
    public static final String DELETE_MEMORIAL_DAY_URL = "memorialDay/delete";
    public static final String TIME_CAPSULE_LIST_URL = "timeCapsule/list";
    public static final String TIME_CAPSULE_ADD_URL = "timeCapsule/add";
    public static final String URL_MORNING_DIARY_LIST = "morningDiary/list";
    public static final String URL_MORNING_DIARY_SAVE = "morningDiary/save";
    public static final String URL_MORNING_DIARY_DELETE = "morningDiary/delete";
    public static final String URL_MORNING_DIARY_TEMPLATE = "morningDiary/template";

    // ledger
    public static final String LEDGER_SAVE_URL = "ledger/save";
    /**
     * URL_LEDGER_ADD and SAVE_LEDGER_INFO_URL both take LEDGER_SAVE_URL, so adding an entry and
     * saving its info both send to ledger/save. The update path is separate.
     */
    public static final String URL_LEDGER_ADD = LEDGER_SAVE_URL;
    public static final String SAVE_LEDGER_INFO_URL = LEDGER_SAVE_URL;
    public static final String LEDGER_UPDATE_URL = "ledger/update";
    /**
     * An alias with the API_ prefix for ledger/update.
     */
    public static final String API_LEDGER_UPDATE = LEDGER_UPDATE_URL;
    public static final String LEDGER_DELETE_URL = "ledger/delete";
    /**
     * An alias with the API_ prefix for ledger/delete.
     */
    public static final String API_LEDGER_DELETE = LEDGER_DELETE_URL;
    public static final String API_LEDGER_CHECKLIST = "ledger/checklist";
    public static final String LEDGER_MONTH_DETAIL_URL = "ledger/month/detail";
    public static final String LEDGER_LIST_URL = "ledger/incomeSpending";
    /**
     * LEDGER_LIST_URL, INCOME_SPENDING_URL and GET_INCOME_SPENDING_RESULT_URL are three names for
     * ledger/incomeSpending.
     */
    public static final String INCOME_SPENDING_URL = LEDGER_LIST_URL;
    public static final String GET_INCOME_SPENDING_RESULT_URL = LEDGER_LIST_URL;
    public static final String LEDGER_BILL_YEAR = "ledger/bill/year";
    public static final String LEDGER_CHART_DATA_URL = "ledger/chart/type";
    public static final String LEDGER_LINE_CHART_URL = "ledger/chart/day";

    // ledger types (custom income/spending types)
    public static final String LEDGER_TYPE_LIST_URL = "ledgerType/list";
    /**
     * ledgerType/list has four names: LEDGER_TYPE_LIST_URL, this one, URL_LEDGER_FLAG_LIST and
     * GET_CUSTOM_LEDGER_BEAN_URL. The "flag" and "custom ledger" names reach the same list path.
     */
    public static final String LEDGER_FLAG_LIST_URL = LEDGER_TYPE_LIST_URL;
    public static final String URL_LEDGER_FLAG_LIST = LEDGER_TYPE_LIST_URL;
    public static final String GET_CUSTOM_LEDGER_BEAN_URL = LEDGER_TYPE_LIST_URL;
    public static final String SAVE_CUSTOM_LEDGER_TYPE_URL = "ledgerType/save";
    /**
     * An alias of SAVE_CUSTOM_LEDGER_TYPE_URL for ledgerType/save.
     */
    public static final String URL_LEDGER_TYPE_ADD = SAVE_CUSTOM_LEDGER_TYPE_URL;
    public static final String DELETE_CUSTOM_LEDGER_TYPE_URL = "ledgerType/delete";
    /**
     * An alias of DELETE_CUSTOM_LEDGER_TYPE_URL for ledgerType/delete.
     */
    public static final String DELETE_LEDGER_FLAG_URL = DELETE_CUSTOM_LEDGER_TYPE_URL;
    /**
     * ledgerType/usage is a path separate from delete. CHECK_LEDGER_FLAG_URL on the next line is
     * its alias.
     */
    public static final String GET_CUSTOM_LEDGER_OF_DELETE_URL = "ledgerType/usage";
    public static final String CHECK_LEDGER_FLAG_URL = GET_CUSTOM_LEDGER_OF_DELETE_URL;

    // budget
    public static final String URL_TOTAL_BUDGET = "budget/total";
    /**
     * The total budget has distinct paths to read it, save it and clear it.
     */
    public static final String URL_SAVE_TOTAL_BUDGET = "budget/total/save";
    public static final String URL_CLEAR_TOTAL_BUDGET = "budget/total/clear";
    public static final String URL_SUBCLASS_BUDGET_LIST = "budget/subclass/list";
    /**
     * Adding a subclass budget and saving one use separate paths: budget/subclass/add and
     * budget/subclass/save.
     */
    public static final String LEDGER_BUDGET_ADD_URL = "budget/subclass/add";
    public static final String URL_SAVE_SUBCLASS_BUDGET = "budget/subclass/save";
    public static final String URL_DELETE_SUBCLASS_BUDGET = "budget/subclass/delete";

    // assets (property) and agent property
    public static final String PROPERTY_LIST_URL = "property/list";
    public static final String PROPERTY_ADD = "property/add";
    /**
     * An alias with the LEDGER_ prefix for PROPERTY_ADD (property/add).
     */
    public static final String LEDGER_PROPERTY_ADD_URL = PROPERTY_ADD;
    public static final String PROPERTY_UPDATE_URL = "property/update";
    public static final String PROPERTY_DELETE_URL = "property/delete";
    public static final String AGENT_PROPERTY_LIST = "property/agent/list";
    /**
     * An alias with the LEDGER_ prefix for property/agent/list.
     */
    public static final String LEDGER_PROPERTY_AGENT_LIST_URL = AGENT_PROPERTY_LIST;
    public static final String AGENT_PROPERTY_SAVE = "property/agent/save";
    /**
     * An alias with the LEDGER_ prefix for property/agent/save.
     */
    public static final String LEDGER_PROPERTY_AGENT_SAVE_URL = AGENT_PROPERTY_SAVE;
    public static final String AGENT_PROPERTY_DELETE = "property/agent/delete";
    /**
     * An alias with the LEDGER_ prefix for property/agent/delete.
     */
    public static final String LEDGER_PROPERTY_AGENT_DELETE_URL = AGENT_PROPERTY_DELETE;
}
