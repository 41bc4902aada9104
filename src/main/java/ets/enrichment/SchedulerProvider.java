/*
 * Supplies RxJava's shared computation and io schedulers through the SchedulerSource interface.
 * The background scheduler is the computation pool.
 */
package ets.enrichment;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/** Scheduler provider returns default Schedulers.
 *
 */
public final class SchedulerProvider implements SchedulerSource {

    /**
     * A shared instance; the methods hold no state, so one suffices.
     */
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();

    @NotNull
    @Override
    public Scheduler computationScheduler() {
        Scheduler computation = Schedulers.computation();
        return computation;
    }

    @NotNull
    @Override
    public Scheduler ioScheduler() {
        Scheduler io = Schedulers.io();
        return io;
    }

    @NotNull
    @Override
    public Scheduler backgroundScheduler() {
        // Background work shares the computation pool rather than having its own.
        return computationScheduler();
    }
}
