/*
 * Forwards activity lifecycle events to the matching static MoPub lifecycle method. Each event is
 * a pair of an integer code and an activity. A code outside the six handled ones falls through
 * both switches and does nothing.
 */
package ads.mopub;

import android.app.Activity;

import com.mopub.common.MoPub;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class ActivityLifecycleDispatcher<T> implements Consumer<Pair<Integer, ? extends Activity>> {

    public static final ActivityLifecycleDispatcher INSTANCE = new ActivityLifecycleDispatcher();

    public final void accept(Pair<Integer, ? extends Activity> event) {
        int eventId = ((Number) event.getFirst()).intValue();
        // Lifecycle codes: 100-102 create/start/resume, 200-202 pause/stop/destroy.
        switch (eventId) {
            case 100:
                MoPub.onCreate(event.getSecond());
                return;
            case 101:
                MoPub.onStart(event.getSecond());
                return;
            case 102:
                MoPub.onResume(event.getSecond());
                return;
            default:
        }

        // This switch is reached only when the code is not 100–102. An unmatched code here returns
        // without any MoPub call.
        switch (eventId) {
            case 200:
                MoPub.onPause(event.getSecond());
                return;
            case 201:
                MoPub.onStop(event.getSecond());
                return;
            case 202:
                MoPub.onDestroy(event.getSecond());
                return;
            default:
        }
    }
}
