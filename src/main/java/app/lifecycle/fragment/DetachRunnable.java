package app.lifecycle.fragment;

public final class DetachRunnable implements j.b.g0.a {
    public final g.o.a.c activity;
    public final FragmentTracker tracker;

    public DetachRunnable(FragmentTracker fragmentTracker, g.o.a.c activity) {
        this.tracker = fragmentTracker;
        this.activity = activity;
    }

    /**
     * Detaches the tracker from the same activity that was captured when the chain was built.
     */
    @Override
    public final void run() {
        this.tracker.detachFrom(this.activity);
    }
}
