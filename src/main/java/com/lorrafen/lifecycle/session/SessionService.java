/*
 * A started Android service whose effect comes from onTaskRemoved. When the app's task is removed,
 * it takes the current session manager from the activity tracker, force-stops it if it is a
 * SessionManagerImpl, and then stops itself. The static start and stop methods forward to the
 * Companion, which sends an explicit Intent for this class to Context.startService or
 * Context.stopService.
 */
package com.lorrafen.lifecycle.session;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import activity.tracker.ActivityTracker;

import app.lifecycle.session.SessionManager;
import app.lifecycle.session.SessionManagerImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionService extends Service {

  @NotNull
  public static final Companion Companion = new Companion();

  @Override
  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    // No work is done on start, and START_NOT_STICKY keeps the system from recreating the service
    // after it has been killed.
    return Service.START_NOT_STICKY;
  }

  @Override
  public void onTaskRemoved(@Nullable Intent rootIntent) {
    SessionManager session = ActivityTracker.companion.getActivityInfo();
    // Only a SessionManagerImpl can be force-stopped. Any other manager, or null, is left untouched.
    if (session instanceof SessionManagerImpl) {
      ((SessionManagerImpl) session).forceStop();
    }
    // This runs on every path, so the service ends whether or not a session was stopped.
    stopSelf();
  }

  /**
   * Called by SessionManagerImpl when a session starts (101) and when it stops (104).
   */
  public static void start(@NotNull Context context) {
    Companion.startService(context);
  }

  public static void stop(@NotNull Context context) {
    Companion.stopService(context);
  }

  @Nullable
  @Override
  public IBinder onBind(@Nullable Intent intent) {
    return null;
  }

  public static final class Companion {
    public Companion() {
    }

    public final void startService(@NotNull Context context) {
      context.startService(new Intent(context, SessionService.class));
    }

    public final void stopService(@NotNull Context context) {
      context.stopService(new Intent(context, SessionService.class));
    }
  }

}
