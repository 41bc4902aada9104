/*
 * Keeps an activity-state controller in step with a stream of integer rewarded-ad states. The
 * constructor hands the activity tracker, the stream, the rewarded log and fixed arguments to the
 * ActivityStateFix superclass, then subscribes a second time to the same stream. That second
 * subscription enables on state 2, drops the activity subscription on state 3, and disables on
 * states 4, 7 or 8. Disabling disposes this subscription before calling the superclass, so no
 * later state reaches the handler.
 */
package ads.rewarded;

import rewarded.control.ActivityStateFix;
import rewarded.log.RewardedLog;
import activity.lifecycle.ActivityLifecycle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public abstract class RewardedBaseController extends ActivityStateFix {
  public Disposable stateSubscription2;

  public RewardedBaseController(@NotNull final ActivityLifecycle activityTracker, @NotNull final Observable<Integer> stateObservable) {
    super(activityTracker, 0L, 0L, stateObservable, RewardedLog.INSTANCE, 6, null);
    // The subscription is made only after super() returns, so any work the superclass does with
    // the stream in its constructor runs before this handler is attached.
    stateSubscription2 = stateObservable.doOnNext(new Consumer<Integer>() {
      @Override
      public final void accept(Integer state) {
        // 2: show requested, 3: playing, 4/7/8: playback error, closed, destroyed
        if (state != null && state.intValue() == 2) {
          RewardedBaseController.this.enable();
        } else if (state != null && state.intValue() == 3) {
          RewardedBaseController.this.disposeActivitySubscription();
        } else if (state != null && state.intValue() == 4 || state != null && state.intValue() == 7
            || state != null && state.intValue() == 8) {
          // This disable() runs inside the subscription's own onNext, so the stream that delivered
          // the state is disposed while it is still delivering it.
          RewardedBaseController.this.disable();
        }
      }
    }).subscribe();
  }

  @Override
  public void disable() {
    // The field is read into a local and then nulled, so a second disable() skips disposal. It
    // still calls super.disable() every time.
    Disposable disposable = this.stateSubscription2;
    if (disposable != null) {
      disposable.dispose();
    }
    this.stateSubscription2 = null;
    super.disable();
  }
}
