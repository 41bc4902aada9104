/*
 * Initializes Umeng analytics and forwards activity resume and pause events to its game agent.
 * Page statistics are switched to manual mode, so those forwarded calls are what record page
 * visits.
 */
package com.game.analytics;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.game.common.GameHelper;
import com.game.common.GameLogger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计相关
 */
public class UmengHelper {

    private static final String TAG = "MobclickAgent";

    /**
     * 初始化友盟SDK
     * @param application   应用application
     */
    public static void initUmengSDK(Application application){
        // The key and channel are read from manifest metadata through GameHelper and only logged
        // here.
        String appKey = GameHelper.getInstance().getAppKey(application);
        String appChannel = GameHelper.getInstance().getAppChannel(application);
        Log.d(TAG, "initUmengSDK, appKey:"+appKey+",appChannel:"+appChannel);
        boolean isDebug = GameHelper.isDebug();
        //打开关闭日志和加密,建议发布公网应用关闭日志记录和日志加密，保证用户隐私～！
        boolean showLog = GameLogger.isShowLog()|| isDebug;
        // SDK logging follows the combined show-log flag, and encryption is switched off only in
        // debug builds.
        UMConfigure.setLogEnabled(showLog);
        UMConfigure.setEncryptEnabled(!isDebug);
        UMConfigure.init(application,UMConfigure.DEVICE_TYPE_PHONE,null);
        //页面分析,手动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        UMGameAgent.init(application);
    }


    /**
     * 点亮打开页面
     * @param activity
     */
    public static void onResume(Activity activity) {
        GameLogger.d(TAG, activity.getClass().getName() + "[onResume]");
        // Runs from GameHelper's lifecycle callback for every resumed activity, not only the main
        // game activity.
        UMGameAgent.onResume(activity);
    }

    /**
     * 熄屏关闭页面
     * @param activity
     */
    public static void onPause(Activity activity) {
        GameLogger.d(TAG, activity.getClass().getName() + "[onPaused]");
        UMGameAgent.onPause(activity);
    }
}
