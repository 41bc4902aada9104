/*
 * Writes debug logs only while a static switch is on, with every tag prefixed by "MyGame-".
 */
package com.game.common;

import android.util.Log;

public class GameLogger {

    private static final String TAG = "MyGame";

    private static boolean mShowLog = false;

    /**
     * 设置是否显示日志
     * @param showLog   true:显示
     */
    public static void setShowLog(boolean showLog){
        mShowLog = showLog;
    }

    /**
     * 日志是否显示
     * @return  true:显示
     */
    public static boolean isShowLog(){
        return mShowLog;
    }


    /**
     * For example, tag "Appsflyer" is logged as "MyGame-Appsflyer". Nothing is written while
     * mShowLog is false.
     */
    public static void d(String TAG,String msg){
        if (mShowLog)
            Log.d(GameLogger.TAG + "-"+TAG,msg);
    }

    /**
     * The default tag gives "MyGame-MyGame".
     */
    public static void d(String msg){
        d(TAG, msg);
    }
}
