/*
 * Sets up the AppsFlyer attribution SDK and reports named events to it, each sent with the same
 * fixed value map. The init method reads the channel for logging, registers a conversion listener
 * that ignores every result, optionally enables device identifier collection and verbose logging,
 * and only then starts the SDK. The once-only variant keeps a boolean flag per event id in shared
 * preferences. After the flag is stored, later calls for the same id send nothing.
 */
package com.game.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.game.common.GameHelper;
import com.game.common.GameLogger;
import com.game.common.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class AppsflyerHelper {

    private static final String TAG = "Appsflyer";

    //是否收集设备信息，请根据当地法律法规规定选择true or false
    private static boolean collectDeviceID = true;
    /**
     * 初始化Appsflyer SDK
     */
    public static void initAppsflyerSDK(Application application){
        final String appKey = "YOUR_APPSFLYER_DEV_KEY";
        // The channel comes from manifest metadata through GameHelper and is only written to the
        // log here.
        String appChannel = GameHelper.getInstance().getAppChannel(application);
        log("initAppsflyerSDK, appKey:"+appKey+",appChannel:"+appChannel);
        boolean isDebug = GameHelper.isDebug();
        //打开关闭日志,建议发布公网应用关闭日志记录，保证用户隐私～！
        boolean showLog = GameLogger.isShowLog()|| isDebug;
        // All four listener callbacks are empty, so conversion and attribution results are
        // received but not used anywhere.
        AppsFlyerLib.getInstance().init(appKey, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {

            }

            @Override
            public void onConversionDataFail(String s) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }
        },application);
        // Identifier collection is controlled by the static flag; OAID collection is enabled only
        // on API levels above 28 (P).
        if (collectDeviceID){
            //是否收集设备信息，请根据当地法律法规规定选择true or false
            AppsFlyerLib.getInstance().setCollectIMEI(true);
            AppsFlyerLib.getInstance().setCollectAndroidID(true);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                AppsFlyerLib.getInstance().setCollectOaid(true);
            }
        }
        // showLog already includes isDebug, so this branch runs exactly when showLog is true.
        if (isDebug || showLog){
            log("AppsFlyer设置debug模式");
            AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.VERBOSE); // 设置 debug 模式
            AppsFlyerLib.getInstance().setDebugLog(true);
        }
        // start must come after init and the collection and log settings so that it runs with them
        // applied.
        AppsFlyerLib.getInstance().start(application);
    }

    /**
     * Every event carries the map {"up": 1}, whatever the event id is.
     */
    public static void onEvent(Context ctx,String eventId){
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("up",1);
        AppsFlyerLib.getInstance().logEvent(ctx,eventId,eventValue);
        log("AppsFlyer 上报事件："+eventId);
    }

    /**
     * 只上报一次，如果有上报则忽略
     * @param ctx
     * @param eventId
     */
    public static void onEventOnlyOnce(Context ctx,String eventId){
        // The preference key is the prefix plus the id, e.g. "time_level_3" becomes
        // "app_event_time_level_3".
        String prefix = "app_event_";
        boolean isEvent = SharedPreferencesUtil.getInstance().getBoolean(ctx, prefix+eventId, false);
        if (!isEvent){
            onEvent(ctx,eventId);
            // The flag is written only after the event has been handed to the SDK.
            SharedPreferencesUtil.getInstance().setBoolean(ctx,prefix+eventId, true);
        }
    }

    private static void log(String msg){
        GameLogger.d(TAG, msg);
    }
}
