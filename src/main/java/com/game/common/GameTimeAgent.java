/*
 * Accumulates foreground play time in seconds and persists the total as a string under "liveTime"
 * in shared preferences. A single-thread scheduled executor runs SyncTask every 20 s. The first
 * tick only marks the start, and each later tick adds the whole seconds elapsed since the last
 * restart, saves the total and notifies callbacks. Going to the background saves and cancels the
 * schedule, and returning resets the start time and reschedules after 20 s. GameHelper must
 * already hold the application, because preferences are opened through myApp().
 */
package com.game.common;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 *  在线时间
 */
public class GameTimeAgent {

    private static final String TAG = "OnlineTimeAgent";
    /**
     * The period is in seconds and is multiplied by 1000 wherever a millisecond delay or rate is
     * needed.
     */
    private static final int DTIME = 20;//每隔一段时间保存一次

    private static GameTimeAgent instance;
    private ScheduledExecutorService timer;
    private ScheduledFuture<?> future;

    /**
     * inReFront acts only after inBackground has run, so the first foreground event after init
     * does not schedule a second repetition.
     */
    private boolean isInBack = false;

    private SyncTask task;

    /**
     * Created lazily by addTimeCallbck and iterated on the executor thread during each save.
     */
    public List<GameTimeCallback> timeCallbcks;
    public static String SP_KEY_LIVETIME = "liveTime";

    private static final Object lock = new Object();

    public static GameTimeAgent instance(){
        if(instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new GameTimeAgent();
                }
            }
        }
        return instance;
    }

    public static void init(Application application){
        instance().startTimer(application);
    }

    private void startTimer(Context context){
        // The stored total is read before the task is built, so tracking continues from the
        // previous session's value.
        String liveTime = getLiveTimeSp();
        timer = Executors.newScheduledThreadPool(1);
        task = new SyncTask(liveTime);
        // A zero delay makes the first run immediate, and that run only clears isFirstOnce.
        startRuning(0);
    }

    /**
     * 开始计时
     */
    private void startRuning(long delay){
        // Runs at a fixed rate with a 20,000 ms period, and the new future replaces the previous
        // one.
        future = timer.scheduleAtFixedRate(task, delay, DTIME*1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 终止计时
     */
    private void stopRuning(){
        if(future != null) {
            // cancel(false) lets a tick that is already running finish rather than interrupting
            // it.
            future.cancel(false);
        }
    }

    /**
     * 进入后台
     */
    public void inBackground(){
        if(task != null){
            log("触发后台");
            task.inBackground();
            isInBack = true;
        }
    }

    /**
     * 重回前台
     */
    public void inReFront(){
        if(task != null && isInBack){
            log("触发前台");
            task.inFront();
            isInBack = false;
        }
    }

    /**
     * 触发结束
     */
    public void inFinish(){
        if(task != null){
            log("触发结束");
            task.inFinish();
        }
    }

    private static void log(String msg){
        GameLogger.d(TAG, msg);
    }

    /**
     * 更新计时
     */
    private class SyncTask extends TimerTask {
        //开始时间戳
        private long startTime;
        //第一次运行
        private boolean isFirstOnce;
        //累积在线时间,单位秒
        private long liveTimS;
        //读取账号存储在线时间
        private String liveTime;

        private SyncTask(String liveTime){
            this.liveTime = liveTime;
            liveTimS = TypeConversion.ObjectToLongDef(liveTime, 0L);
            isFirstOnce = true;
            startTime = SystemClock.elapsedRealtime();
        }
        @Override
        public void run() {
            try{
                log("定时器轮询开始");
                // Ticks while in the background return early and leave isFirstOnce unchanged.
                if(GameHelper.getInstance().isBackground()){
                    log("应用在后台结束此次轮询,isFirstOnce:"+isFirstOnce);
                    return;
                }
                // The first tick saves nothing, but startTime is not reset here, so its seconds
                // are counted in the next save.
                if(isFirstOnce){
                    isFirstOnce = false;
                    log("第一次运行，获取上次在线时长（秒）："+liveTimS);
                }else{
                    saveLineTime();
                }
            }catch (Exception e){
                log("定时器出现异常"+e.getMessage());
            }
        }

        /**
         * 保存在线时长
         */
        private synchronized void saveLineTime(){
            int du = getDuInt();
            // getDu has already restarted the clock, so a sub-second interval is dropped: 900 ms
            // elapsed gives du 0, the method returns, and those 900 ms are not counted.
            if(du <= 0){
                return;
            }
            // For example, a total of 100 plus du 20 is stored as "120", and then each callback
            // receives (120, 20).
            liveTimS = liveTimS + du;
            SharedPreferencesUtil.getInstance().setString(GameHelper.getInstance().myApp(),
                    SP_KEY_LIVETIME,liveTimS+"");
            log("将当前在线时长写入手机保存："+liveTimS);
            if(timeCallbcks != null && !timeCallbcks.isEmpty()){
                for(GameTimeCallback callback: timeCallbcks){
                    if(callback != null){
                        callback.onLiveTimeSave(liveTimS, du);
                    }
                }
            }
        }

        private int getDuInt(){
            return (int)getDu();
        }
        /**获取时间区间（秒） 并重启计时*/
        private long getDu(){
            // Integer division truncates the value, so 20.7 s becomes 20 and the remaining 0.7 s
            // is lost when the clock restarts.
            long timer = (SystemClock.elapsedRealtime()-startTime)/1000L;
            log("获取时间区间getDu:"+timer);
            restartTime();
            return timer;
        }
        public void restartTime(){
            startTime = SystemClock.elapsedRealtime();
        }

        /**进入后台*/
        public void inBackground() {
            // Saving before stopping counts the time up to the moment the app went to the
            // background.
            saveLineTime();
            stopRuning();
        }
        /**回到前台*/
        public void inFront(){
            restartTime();
            // Restarting the clock excludes the time spent in the background, and the next save
            // comes one full period later.
            startRuning(DTIME * 1000);
        }

        public void inFinish(){
            saveLineTime();
        }
    }

    /**添加回调事件*/
    public void addTimeCallbck(GameTimeCallback timeCallbck){
         // The list is not synchronized, and callbacks are never removed.
         if(timeCallbcks == null){
             timeCallbcks = new ArrayList<>();
         }
        timeCallbcks.add(timeCallbck);
    }

    /**获取SP缓存在线时间（秒）*/
    public String getLiveTimeSp(){
        // The default is "0", so a first run starts counting from zero.
        String liveTime = SharedPreferencesUtil.getInstance().
                getString(GameHelper.getInstance().myApp(), SP_KEY_LIVETIME, "0");
        return liveTime;
    }

}
