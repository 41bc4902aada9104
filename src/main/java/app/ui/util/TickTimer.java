/*
 * A Handler-based timer that posts one runnable at uptime-clock instants spaced tickInterval
 * apart, adding elapsed milliseconds into accumTime while running. Each run asks the subclass's
 * isFinished with the next tick index and the running total; once that returns true the timer
 * stops and calls onTick. start2, pause and reset drive the running flag. saveState and
 * restoreState carry the count, the total and the flag across a Bundle.
 */
package app.ui.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

public abstract class TickTimer extends Handler {
   public boolean running = false;
   public int tickCount;
   public long accumTime;
   public long tickInterval = 0L;
   public long nextTickTime;
   public long lastUptime;
   public final Runnable tickRunnable = new Runnable() {
      @Override
      public final void run() {
         // pause removes the posted callback, so no earlier run keeps reposting beside a new start.
         if (TickTimer.isRunning(TickTimer.this)) {
            long now = SystemClock.uptimeMillis();
            TickTimer.setAccumTime(TickTimer.this, TickTimer.getAccumTime(TickTimer.this) + (now - TickTimer.getLastUptime(TickTimer.this)));
            TickTimer.setLastUptime(TickTimer.this, now);
            // takeTickCount hands over the count before incrementing it, so the first run passes
            // 0.
            if (!TickTimer.this.isFinished(TickTimer.takeTickCount(TickTimer.this), TickTimer.getAccumTime(TickTimer.this))) {
               TickTimer.setNextTickTime(TickTimer.this, TickTimer.getNextTickTime(TickTimer.this) + TickTimer.getTickInterval(TickTimer.this));
               // A late run skips at most one extra slot: with interval 1000 and nextTickTime
               // 7000, a run at 8100 gives 8000, still not after 8100, so 9000 is used.
               if (TickTimer.getNextTickTime(TickTimer.this) <= now) {
                  TickTimer.setNextTickTime(TickTimer.this, TickTimer.getNextTickTime(TickTimer.this) + TickTimer.getTickInterval(TickTimer.this));
               }

					TickTimer.this.postAtTime(TickTimer.getTickRunnable(TickTimer.this), TickTimer.getNextTickTime(TickTimer.this));
            } else {
               // onTick fires only here, once, when isFinished returns true.
               TickTimer.setRunning(TickTimer.this, false);
               TickTimer.this.onTick();
            }
         }
      }
   };

   public TickTimer(long tickInterval) {
      this.setTickInterval(tickInterval);
   }

   public static boolean isRunning(TickTimer timer) {
      return timer.running;
   }

   public static boolean setRunning(TickTimer timer, boolean running) {
      return timer.running = running;
   }

   public static long getAccumTime(TickTimer timer) {
      return timer.accumTime;
   }

   public static long setAccumTime(TickTimer timer, long accumTime) {
      return timer.accumTime = accumTime;
   }

   public static long getLastUptime(TickTimer timer) {
      return timer.lastUptime;
   }

   public static long setLastUptime(TickTimer timer, long lastUptime) {
      return timer.lastUptime = lastUptime;
   }

   public static int takeTickCount(TickTimer timer) {
      // Post-increment: returns the current index and advances the stored count.
      return timer.tickCount++;
   }

   public static long getNextTickTime(TickTimer timer) {
      return timer.nextTickTime;
   }

   public static long setNextTickTime(TickTimer timer, long nextTickTime) {
      return timer.nextTickTime = nextTickTime;
   }

   public static long getTickInterval(TickTimer timer) {
      return timer.tickInterval;
   }

   public static Runnable getTickRunnable(TickTimer timer) {
      return timer.tickRunnable;
   }

   public boolean restoreState(Bundle bundle) {
      return this.restoreStateAndMaybeStart(bundle, true);
   }

	public boolean restoreStateAndMaybeStart(Bundle bundle, boolean resume) {
      this.tickInterval = bundle.getLong("tickInterval");
      this.running = bundle.getBoolean("isRunning");
      this.tickCount = bundle.getInt("tickCount");
      this.accumTime = bundle.getLong("accumTime");
      // Uptime from before the save has no meaning now, so elapsed time restarts from this moment;
      // missing keys read as 0 or false.
      this.lastUptime = SystemClock.uptimeMillis();
      if (this.running) {
         if (resume) {
            // start2 only starts a stopped timer, and nothing is posted yet after a restore.
            this.running = false;
            this.start2();
         } else {
            this.running = false;
         }
      }

      return true;
   }

   public void saveState(Bundle bundle) {
      if (this.running) {
         long now = SystemClock.uptimeMillis();
         // Folds in the time since the last run so the saved total is current at save time.
         this.accumTime += now - this.lastUptime;
         this.lastUptime = now;
      }

      bundle.putLong("tickInterval", this.tickInterval);
      bundle.putBoolean("isRunning", this.running);
      bundle.putInt("tickCount", this.tickCount);
      bundle.putLong("accumTime", this.accumTime);
   }

   public void start2() {
      if (!this.running) {
         this.running = true;
         long now = SystemClock.uptimeMillis();
         this.lastUptime = now;
         this.nextTickTime = now;
         Runnable runnable = this.tickRunnable;
         // The first run is due at start time, so isFinished is asked at once with index 0.
         this.postAtTime(runnable, this.nextTickTime);
      }
   }

   public void pause() {
      if (this.running) {
         this.running = false;
         // Removing the posted runnable ends the chain now; clearing the flag alone would only
         // stop it at the next run.
         this.removeCallbacks(this.tickRunnable);
         long now = SystemClock.uptimeMillis();
         this.accumTime += now - this.lastUptime;
         this.lastUptime = now;
      }
   }

   public final void reset() {
      // Stopping first means no posted run adds time after the counters are zeroed.
      this.pause();
      this.tickCount = 0;
      this.accumTime = 0L;
   }

   public void onTick() {
   }

   public final void setTickInterval(long tickInterval) {
      this.tickInterval = tickInterval;
      // Clears running and the total, but not tickCount or a posted callback; a pending run that
      // finds running false returns without reposting.
      this.running = false;
      this.accumTime = 0L;
   }

   /**
    * Return true to stop the timer and trigger onTick; tickCount is 0 on the first call.
    */
   public abstract boolean isFinished(int tickCount, long accumTime);
}
