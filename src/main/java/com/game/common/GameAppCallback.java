package com.game.common;

import android.app.Activity;

/**
 * Hooks driven by GameAppCallbackHelper. onResume and onPause fire for every activity,
 * onGameActCreate only for the main activity.
 */
public interface GameAppCallback {

    /**
     * 游戏Activity创建
     * @param act 游戏Activity
     */
    void onGameActCreate(Activity act);

    /**
     * 点亮
     * @param act 游戏Activity
     */
    void onResume(Activity act);

    /**
     * 熄屏
     * @param act 游戏Activity
     */
    void onPause(Activity act);

    /**
     * 进入后台
     */
    void onBackground();

    /**
     * 进入前台
     */
    void onForeground();
}
