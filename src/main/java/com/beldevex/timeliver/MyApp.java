/*
 * Subclass of Application that, at process start, sets up the helper libraries, debug-only
 * logging, a greenDAO database session and the WeChat API. onCreate runs these steps in a fixed
 * order, and the results are kept in static fields. getDaoSession returns null until initDatabase
 * has run.
 */
package com.beldevex.timeliver;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDex;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.beldevex.timeliver.greendao.DaoMaster;
import com.beldevex.timeliver.greendao.DaoSession;
import com.beldevex.timeliver.utils.sdkinit.ANRWatchDogInit;
import com.beldevex.timeliver.utils.sdkinit.UMengInit;
import com.beldevex.timeliver.utils.sdkinit.XBasicLibInit;
import com.beldevex.timeliver.utils.sdkinit.XUpdateInit;

public class MyApp extends Application {
    /**
     * 微信openApi
     */
    public static IWXAPI wxApi;
    /**
     * 数据库会话
     */
    private static DaoSession daoSession;
    private static MyApp instance;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static MyApp getInstance() {
        return instance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded on older devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化 SDK
        initSdks();
        //初始化日志打印
        initLogger();
        //初始化数据库
        initDatabase();
        //初始化微信
        initWxApi();
    }

    /**
     * Reads the same build flag that decides whether Logger prints anything.
     */
    public static boolean isDebugEnabled() {
        return BuildConfig.DEBUG;
    }

    /**
     * 初始化 SDK
     */
    private void initSdks() {
        //SDK主要功能初始化
        XBasicLibInit.init(this);
        //XUpdate 版本更新.
        XUpdateInit.init(this);
        //友盟统计分析
        UMengInit.init(this);
        ANRWatchDogInit.init();
    }

    /**
     * 初始化日志打印
     */
    private void initLogger() {
        // isLoggable ignores the priority and tag, so release builds drop every message and debug
        // builds print all of them.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return BuildConfig.DEBUG;
            }
        });
    }

    /**
     * 初始化微信
     */
    private void initWxApi() {
        // The third argument, true, makes the SDK check the app's signature.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 初始化数据库
     */
    private void initDatabase() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "timeliver_app.db", null);
        // Opens or creates the database file on the main thread, so startup waits for this disk
        // work.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

}
