/*
 * Exposes a view's clicks as an RxJava observable. Each subscription builds a ClickListener that
 * serves as both the view's click listener and the subscriber's disposable, and disposing it
 * removes the listener from the view.
 */
package app.ui.util;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Each click on the view sends kotlin.Unit.INSTANCE to the observer while isDisposed() is false.
 */
public final class ClickObservable extends Observable<kotlin.Unit> {
   public final View view;

   @Override
   public void subscribeActual(@NotNull Observer<? super kotlin.Unit> observer) {
      Intrinsics.checkParameterIsNotNull(observer, "observer");
      // A new listener is made per subscriber; setting it replaces any listener already on the
      // view, so only the latest subscriber receives clicks.
      ClickObservable.ClickListener listener = new ClickObservable.ClickListener(this.view, observer);
      // The disposable is handed over before the view is wired, since the observer contract
      // requires onSubscribe to come first.
      observer.onSubscribe(listener);
      this.view.setOnClickListener(listener);
   }

   public ClickObservable(@NotNull View view) {
      super();
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.view = view;
   }

   public static final class ClickListener extends io.reactivex.android.MainThreadDisposable implements View.OnClickListener {
      public final View view;
      public final Observer<? super kotlin.Unit> observer;

      /**
       * MainThreadDisposable runs this on the main thread, where the view's listener may be
       * changed.
       */
      @Override
      public void onDispose() {
         this.view.setOnClickListener(null);
      }

      @Override
      public void onClick(@NotNull View v) {
         Intrinsics.checkParameterIsNotNull(v, "v");
         if (!this.isDisposed()) {
            this.observer.onNext(kotlin.Unit.INSTANCE);
         }

      }

      public ClickListener(@NotNull View view, @NotNull Observer<? super kotlin.Unit> observer) {
         super();
			Intrinsics.checkParameterIsNotNull(view, "view");
      	Intrinsics.checkParameterIsNotNull(observer, "observer");
         this.view = view;
         this.observer = observer;
      }
   }
}
