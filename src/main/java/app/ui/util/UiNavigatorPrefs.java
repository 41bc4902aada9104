/*
 * Keeps a few UI flags, a counter and two wall-clock timestamps in a private SharedPreferences
 * file named after the package plus "_ui_navigator". Getters return fixed defaults for missing
 * keys, and each setter writes one key through apply. The session duration is taken once, when the
 * object is built, from the two stored timestamps.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UiNavigatorPrefs {
   public final SharedPreferences prefs;
   public final long sessionDuration;

   public UiNavigatorPrefs(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Mode 0 makes the file private to the app.
      this.prefs = context.getSharedPreferences(context.getPackageName() + "_ui_navigator", 0);
      // Foreground is read before background, so stored values 10000 and 4000 give 6000. When both
      // keys are missing, each defaults to the clock at its own call, so the result is 0 or
      // slightly negative.
      this.sessionDuration = this.getForegroundTime() - this.getBackgroundTime();
   }

   public final int getStorageAskCount() {
      return this.prefs.getInt("ask.permission.storage.counter", 0);
   }

   public final long getBackgroundTime() {
      // A missing key defaults to the current time, so an unset timestamp reads as now.
      return this.prefs.getLong("background.time", System.currentTimeMillis());
   }

   public final long getForegroundTime() {
      return this.prefs.getLong("foreground.time", System.currentTimeMillis());
   }

   public final boolean isStatrScreenVisible() {
      return this.prefs.getBoolean("statr.screen.visible", true);
   }

   public final long getSessionDuration() {
      return this.sessionDuration;
   }

   public final void incrementStorageAskCount() {
      // Reads the count, 0 if unset, and writes back that value plus one.
      this.setStorageAskCount(this.getStorageAskCount() + 1);
   }

   public final boolean isDoNotAskStorage() {
      return this.prefs.getBoolean("do.not.ask.permission.storage", false);
   }

   public final boolean isZendeskFirstOpen() {
      return this.prefs.getBoolean("zendesk.first.open", true);
   }

   public final void setStorageAskCount(int count) {
      SharedPreferences prefs = this.prefs;
      Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putInt("ask.permission.storage.counter", count);
      // apply updates the in-memory values at once and writes to disk in the background, so a
      // following getter already sees the new count.
      editor.apply();
   }

   public final void setBackgroundTime(long time) {
      SharedPreferences prefs = this.prefs;
      Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putLong("background.time", time);
      editor.apply();
   }

   public final void setDoNotAskStorage(boolean value) {
      SharedPreferences prefs = this.prefs;
      Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putBoolean("do.not.ask.permission.storage", value);
      editor.apply();
   }

   public final void setForegroundTime(long time) {
      SharedPreferences prefs = this.prefs;
      Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putLong("foreground.time", time);
      editor.apply();
   }

   public final void setStatrScreenVisible(boolean value) {
      SharedPreferences prefs = this.prefs;
      Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putBoolean("statr.screen.visible", value);
      editor.apply();
   }

   public final void setZendeskFirstOpen(boolean value) {
      SharedPreferences prefs = this.prefs;
      Intrinsics.checkExpressionValueIsNotNull(prefs, "prefs");
      SharedPreferences.Editor editor = prefs.edit();
      Intrinsics.checkNotNullExpressionValue(editor, "editor");
      editor.putBoolean("zendesk.first.open", value);
      editor.apply();
   }

   public final void recordBackgroundNow() {
      this.setBackgroundTime(System.currentTimeMillis());
   }

   public final void recordForegroundNow() {
      this.setForegroundTime(System.currentTimeMillis());
   }

   public final void stampLifecycleTimes() {
      // Background is stamped before foreground, each with its own clock read, so an instance
      // built afterwards derives a session duration near 0.
      this.recordBackgroundNow();
      this.recordForegroundNow();
   }

   public final void markZendeskOpened() {
      // After this the first-open flag reads false, and its default of true no longer applies.
      this.setZendeskFirstOpen(false);
   }
}
