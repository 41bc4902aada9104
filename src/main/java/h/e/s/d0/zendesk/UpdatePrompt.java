/*
 * Contract for checking, showing and observing an update prompt tied to an activity and request
 * code.
 */
package h.e.s.d0.zendesk;

import android.app.Activity;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface UpdatePrompt
{

    boolean canPrompt(@NotNull Activity activity, int requestCode);

    void showPrompt(@NotNull Activity activity, int requestCode);

    @NotNull
    Observable<Integer> observeUpdateState();

    void reset();
}
