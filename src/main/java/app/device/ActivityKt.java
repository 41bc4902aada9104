/*
 * Tests whether a FragmentActivity is still alive and its support fragment manager is neither
 * destroyed nor past saving its state. The same test is also offered wrapped in a Single for
 * reactive callers.
 */
package app.device;

import android.app.Activity;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class ActivityKt {

    /**
     * True only when all three checks pass; any failing check leaves the preset false.
     */
    public static final boolean isStateOk(@NotNull FragmentActivity $this$checkStateOk) {
        boolean stateOk = false;
        if (!isActivityDead($this$checkStateOk)) {
            FragmentManager fragmentManager = $this$checkStateOk.getSupportFragmentManager();
            if (!fragmentManager.isDestroyed()) {
                fragmentManager = $this$checkStateOk.getSupportFragmentManager();
                if (!fragmentManager.isStateSaved()) {
                    stateOk = true;
                }
            }
        }
        return stateOk;
    }

    public static final boolean isActivityDead(@NotNull Activity $this$isActivityDead) {
        boolean dead;
        // Activity.isDestroyed exists only from API 17, so older devices rely on isFinishing
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dead = $this$isActivityDead.isDestroyed();
            if (dead) {
                return true;
            }
        }
        dead = $this$isActivityDead.isFinishing();
        return dead;
    }

    @NotNull
    public static final Single<Boolean> isFragmentShowAllowed(@NotNull FragmentActivity $this$isAllowedToShowFragment) {
        // The state is sampled here, when the method is called, not when the Single is subscribed.
        Single<Boolean> single = Single.just(isStateOk($this$isAllowedToShowFragment));
        return single;
    }
}
