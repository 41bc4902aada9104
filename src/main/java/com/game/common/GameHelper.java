/*
 * A process-wide singleton that wires the game application to analytics and online-time tracking.
 * registerGame first stores the application, then turns on logging when USB debugging is enabled.
 * It then installs the lifecycle helper with a callback that starts time tracking when the main
 * activity is created, forwards resume and pause to Umeng, and moves the background flag and timer
 * on visibility changes. Finally it initializes Umeng and AppsFlyer. The metadata getters read the
 * manifest only while their cached value is empty.
 */
package com.game.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.game.analytics.AppsflyerHelper;
import com.game.analytics.GameOnLineTime;
import com.game.analytics.UmengHelper;

/**
 * 游戏信息（appKey，channel, lifeCycle ...）
 */
public class GameHelper {

    private static final String MATA_APP_KEY = "UMENG_APPKEY";

    private static final String MATA_CHANNEL_KEY = "UMENG_CHANNEL";

    private static Object lock = new Object();

    private static  GameHelper instance = null;

    public static boolean isDebug(){
        return false;
    }
    /**
     * Double-checked creation under the shared lock, so concurrent first calls produce a single
     * instance.
     */
    public static GameHelper getInstance(){
        if (null == instance) {
            synchronized (lock) {
                if (null == instance){
                    instance = new GameHelper();
                }
            }
        }
        return instance;
    }

    private Application mApp;

    private GameAppCallbackHelper helper = new GameAppCallbackHelper();

    /**
     * Starts as true, so GameTimeAgent ticks are skipped until the first onForeground clears it.
     */
    private boolean mIsBackground = true;

    // (PackageItemInfo.metaData)

    /**
     * SDK键(e.g."appKey")
     */
    private String mMetaDataKey = "";
    /**
     * 默认渠道号
     */
    private String mMetaDataChannel = "";

    /**
     * 注册游戏
     * @param application       游戏application
     * @param mainCls           游戏main Activity
     */
    public void registerGame(final Application application, final Class<?> mainCls){
        // Stored first because GameTimeAgent and the preference reads use myApp() as their
        // Context.
        mApp = application;
        try {
            // A non-zero ADB_ENABLED setting turns logging on. If reading it fails, the exception
            // is caught and the log flag keeps its previous value.
            Boolean enableUsbDebugMode = Settings.Secure.getInt(application.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0;
            GameLogger.setShowLog(enableUsbDebugMode != null && enableUsbDebugMode);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        helper.registerApp(application, mainCls, new GameAppCallback() {
            @Override
            public void onGameActCreate(Activity act) {
                log("打开App，并开始显示界面");
                // 在线时间统计
                GameTimeAgent.init(act.getApplication());

                GameOnLineTime gameOnLineTime = new GameOnLineTime();
                // The activity is passed as the Context that later once-only events use for
                // preferences.
                gameOnLineTime.addOnlineTimeCallback(act);
            }

            @Override
            public void onResume(Activity act) {
                UmengHelper.onResume(act);
            }

            @Override
            public void onPause(Activity act) {
                UmengHelper.onPause(act);
            }

            @Override
            public void onBackground() {
                log("进入后台");
                // The flag is set before the timer is told, so a tick running at that moment
                // already sees the app as in the background.
                mIsBackground = true;
                GameTimeAgent.instance().inBackground();
            }

            @Override
            public void onForeground() {
                log("进入前台");
                mIsBackground = false;
                GameTimeAgent.instance().inReFront();
            }
        });
        // UMeng SDK初始化
        UmengHelper.initUmengSDK(application);
        // Both SDKs are initialized after the lifecycle helper is registered, within the same
        // call.
        AppsflyerHelper.initAppsflyerSDK(application);
    }

    public Application myApp(){
        return mApp;
    }

    /**
     * 是否进入后台
     */
    public boolean isBackground(){
        return mIsBackground;
    }


    public String getAppKey(Context ctx){
        // The value is cached only after a successful read. If metaData is null, the exception is
        // caught, the field stays empty and the manifest is read again on the next call. A missing
        // key becomes the non-empty string "null" and stays cached.
        if (TextUtils.isEmpty(mMetaDataKey)) {
            try {
                ApplicationInfo appInfo = ctx
                        .getPackageManager().getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_META_DATA);
                mMetaDataKey = String.valueOf(appInfo.metaData.get(MATA_APP_KEY));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mMetaDataKey;
    }


    public String getAppChannel(Context ctx){
        // Follows the same caching rules as getAppKey, but for the channel metadata key.
        if (TextUtils.isEmpty(mMetaDataChannel)) {
            try {
                ApplicationInfo appInfo = ctx
                        .getPackageManager().getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_META_DATA);
                mMetaDataChannel = String.valueOf(appInfo.metaData.get(MATA_CHANNEL_KEY));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mMetaDataChannel;
    }

    private void log(String msg){
        GameLogger.d("GameHelper", msg);
    }
}
