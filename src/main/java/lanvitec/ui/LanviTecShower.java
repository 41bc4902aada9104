package lanvitec.ui;

import android.app.Activity;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface LanviTecShower {
    public boolean isReady();

    /**
     * Attempts to show campaign
     * @param activity Context to show.
     * @param rewarded Rewarded campaign is requested.
     * @return is campaign show (or preparation) started?
     */
    public boolean show(@NotNull Activity activity, boolean rewarded);

    /**
     * LanviTecControllerImpl emits 101 on impression and 102 on close here, only for
     * non-rewarded campaigns.
     */
    @NotNull
    public Observable<Integer> getShowEvents();

    @NotNull
    public Observable<Integer> getRewardEvents();
}
