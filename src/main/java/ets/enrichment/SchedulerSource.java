package ets.enrichment;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

/** Scheduler provider for computation, io, background methods.
 *
 */
public interface SchedulerSource {

    @NotNull
    Scheduler computationScheduler();

    @NotNull
    Scheduler ioScheduler();

    /**
     * SchedulerProvider returns its computation scheduler here, not a separate one.
     */
    @NotNull
    Scheduler backgroundScheduler();
}
