/*
 * Registers itself for every activity lifecycle event in the application and turns those events
 * into GameAppCallback calls. Creation is reported only for the configured main activity, while
 * resume and pause are reported for all activities. Foreground and background transitions come
 * from a count of started but not yet stopped activities. Each call is skipped while no callback
 * is set.
 */
package com.game.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 游戏生命周期回调
 */
public class GameAppCallbackHelper implements Application.ActivityLifecycleCallbacks {

    private GameAppCallback mCallback;

    private Class<?> mMainCls;

    /**
     * 获取活动数目
     */
    private int mActivityCount;


    /**
     * 注册期间生命周期回调
     * @param application       游戏application
     * @param mainCls           游戏main Activity
     */
    public void registerApp(final Application application, final Class<?> mainCls, GameAppCallback callback){
        // The helper is registered before the callback and class are stored, which is why every
        // event handler checks them for null.
        application.registerActivityLifecycleCallbacks(this);
        mCallback = callback;
        mMainCls = mainCls;
        log("registerApp, mMainCls:"+mMainCls.getName());
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log("registerApp, onActivityCreated:"+activity.getClass().getName());

        // Matching is by exact class name, so a subclass of the main activity does not trigger
        // onGameActCreate.
        if (mMainCls !=null && activity.getClass().getName().equals(mMainCls.getName())) {
            if (mCallback != null)
                mCallback.onGameActCreate(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (mCallback != null)
            mCallback.onPause(activity);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        if (mCallback != null)
            mCallback.onResume(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Foreground fires only on the 0 → 1 transition. For example, A starts (0→1, foreground),
        // B starts (1→2), then A stops (2→1) with no event.
        if (mActivityCount == 0) {
            if (mCallback != null)
                mCallback.onForeground();
        }
        mActivityCount += 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is decremented before the check, so background fires only when the last
        // started activity stops.
        mActivityCount -= 1;
        if(mActivityCount == 0){
            if (mCallback != null)
                mCallback.onBackground();
        }
    }

    private static void log(String msg){
        GameLogger.d("GameAppCallbackHelper, " +msg);
    }
}
