package com.game.common;

/**
 * 在线时间回调
 */
public interface GameTimeCallback {
    /**保存时间*/
    void onLiveTimeSave(Long liveTimS, int DTIME);
}
