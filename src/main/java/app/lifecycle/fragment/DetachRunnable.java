/*
 * RxJava Action that, when run, unregisters the stored tracker from the activity's fragment
 * manager and completes the tracker's stream; it serves as the completion hook of the destroy
 * subscription.
 */
package app.lifecycle.fragment;

public final class DetachRunnable implements io.reactivex.functions.Action {
    public final androidx.fragment.app.FragmentActivity activity;
    public final FragmentTracker tracker;

    public DetachRunnable(FragmentTracker fragmentTracker, androidx.fragment.app.FragmentActivity activity) {
        this.tracker = fragmentTracker;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.tracker.detachFrom(this.activity);
    }
}
