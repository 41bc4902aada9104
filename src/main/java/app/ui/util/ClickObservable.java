package app.ui.util;

import android.view.View;

import j.b.r;
import j.b.v;

import k.x.d.k_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each click on the view sends k.r.a to the observer while i() is false.
 */
public final class ClickObservable extends r<k.r> {
   public final View view;

   @Override
   public void z0(@NotNull v<? super k.r> observer) {
      k_2.f(observer, "observer");
      ClickObservable.ClickListener listener = new ClickObservable.ClickListener(this.view, observer);
      observer.a(listener);
      // Replaces any click listener already on the view, so only the latest subscriber gets
      // clicks.
      this.view.setOnClickListener(listener);
   }

   public ClickObservable(@NotNull View view) {
      super();
      k_2.f(view, "view");
      this.view = view;
   }

   public static final class ClickListener extends j.b.c0.a implements View.OnClickListener {
      public final View view;
      public final v<? super k.r> observer;

      @Override
      public void a() {
         this.view.setOnClickListener(null);
      }

      @Override
      public void onClick(@NotNull View v) {
         k_2.f(v, "v");
         if (!this.i()) {
            this.observer.onNext(k.r.a);
         }

      }

      public ClickListener(@NotNull View view, @NotNull v<? super k.r> observer) {
         super();
			k_2.f(view, "view");
      	k_2.f(observer, "observer");
         this.view = view;
         this.observer = observer;
      }
   }
}
