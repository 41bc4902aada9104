/*
 * Builds a click stream for a view, optionally throttled, and subscribes it on the main thread.
 */
package app.ui.util;

import android.view.View;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ViewClicksKt {
   @NotNull
   public static final Observable<kotlin.Unit> asThrottledClicks(@NotNull View view, long throttleWindow) {
      Intrinsics.checkParameterIsNotNull(view, "$this$asClickObservable");
      Observable clicks;
      // throttleFirst passes one click, then drops others for the window: with 500 ms, clicks at
      // 0, 200 and 600 emit at 0 and 600. A window of 0 or less turns throttling off.
      if (throttleWindow > 0L) {
         clicks = new ClickObservable(view).throttleFirst(throttleWindow, TimeUnit.MILLISECONDS);
      } else {
         clicks = new ClickObservable(view);
      }

      // Subscribing on the main thread makes the view's click listener get set there.
      Observable result = clicks.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      Intrinsics.checkExpressionValueIsNotNull(result, "if (throttleWindow > 0) \u2026dSchedulers.mainThread())");
      return result;
   }
}
