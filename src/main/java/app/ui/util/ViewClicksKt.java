package app.ui.util;

import android.view.View;

import j.b.r;

import k.x.d.k_2;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ViewClicksKt {
   @NotNull
   public static final r<k.r> asThrottledClicks(@NotNull View view, long throttleWindow) {
      k_2.f(view, "$this$asClickObservable");
      r clicks;
      if (throttleWindow > 0L) {
         clicks = new ClickObservable(view).G0(throttleWindow, TimeUnit.MILLISECONDS);
      } else {
         clicks = new ClickObservable(view);
      }

      r result = clicks.A0(j.b.c0.c.a.a());
      k_2.b(result, "if (throttleWindow > 0) \u2026dSchedulers.mainThread())");
      return result;
   }
}
