package ets.enrichment;

import j.b.w;

import org.jetbrains.annotations.NotNull;

/** Scheduler provider returns default Schedulers.
 *
 */
public final class SchedulerProvider implements SchedulerSource {

    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    @NotNull
    @Override
    public w computationScheduler() {
        w computation = j.b.m0.a.a();
        return computation;
    }

    @NotNull
    @Override
    public w ioScheduler() {
        w io = j.b.m0.a.c();
        return io;
    }

    @NotNull
    @Override
    public w backgroundScheduler() {
        // Delegates, so changing computationScheduler also changes the background scheduler.
        return computationScheduler();
    }
}
