package lanvitec.ui;

import android.app.Activity;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Public entry points; LanviTec implements them by delegating to its controller, and its show
 * always asks for a rewarded campaign.
 */
public interface LanviTecApi {

    /**
     * Returns true if it's possible to show campaign. False otherwise.
     */
    boolean isReady();


    /**
     * Try to show campaign in provided {@link Activity}.
     * Campaign will be rewarded if it's possible.
     *
     * @param activity context for campaign show.
     * @return True if campaign show (or preparation) is started. False otherwise.
     */
    boolean show(@NotNull Activity activity);

    /**
     * Observe events of rewarded campaigns.
     */
    @NotNull
    Observable<Integer> getRewardEvents();
}
