/*
 * Keeps two atomic flags, client and server; the combined enabled value is true only when both are
 * set. A setter changes its flag only when the value actually differs, and then pushes the new
 * combined value into a BehaviorSubject seeded at construction. observeEnabled hands out that
 * subject with repeats removed and leading false values skipped, so a subscriber's first value is
 * true.
 */
package rewarded.control;

import app.sdk.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RewardedToggleImpl implements RewardedToggle {

    public final Logger2 log;
    public final AtomicBoolean clientEnabled;
    public final AtomicBoolean serverEnabled;
    public final BehaviorSubject<Boolean> enabledSubject;

    @Override
    public boolean isServerEnabled() {
        return this.serverEnabled.get();
    }

    @Override
    public boolean isClientEnabled() {
        return this.clientEnabled.get();
    }

    @Override
    public void setClientEnabled(final boolean clientEnabled) {
        this.log.info("Client " + (clientEnabled ? "enable" : "disable") + " called");
        // compareAndSet(!v, v) succeeds only when the flag really flips. Repeating the current
        // value logs a warning and emits nothing. Example: with client false and server true,
        // setClientEnabled(true) flips the flag and emits true.
        if (this.clientEnabled.compareAndSet(!clientEnabled, clientEnabled)) {
            this.enabledSubject.onNext(this.isEnabled());
        } else {
            this.log.warning("Already " + (clientEnabled ? "enabled" : "disabled"));
        }
    }

    @Override
    public void setServerEnabled(final boolean serverEnabled) {
        // Same flip-only rule as the client setter, but a repeated value is ignored silently, and
        // the info log appears only when the flag changes.
        if (this.serverEnabled.compareAndSet(!serverEnabled, serverEnabled)) {
            this.log.info("Server " + (serverEnabled ? "enable" : "disable") + " called");
            this.enabledSubject.onNext(this.isEnabled());
        }
    }

    @Override
    @NotNull
    public Observable<Boolean> observeEnabled() {
        // The subject replays its latest value to each new subscriber. distinctUntilChanged drops
        // repeats, and skipWhile drops false values until the first true, after which later false
        // values pass. Example: false, false, true, false reaches the subscriber as true, false.
        final Observable<Boolean> t0 = this.enabledSubject.distinctUntilChanged().skipWhile((Predicate<? super Boolean>)DisabledFilter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue((Object)t0, "stateSubject.distinctUnt\u2026       .skipWhile { !it }");
        return t0;
    }

    public boolean isEnabled() {
        return this.isClientEnabled() && this.isServerEnabled();
    }

    public RewardedToggleImpl(final boolean clientEnabled, final boolean serverEnabled, @NotNull final Logger2 log) {
        Intrinsics.checkNotNullParameter((Object)log, "log");
        this.log = log;
        this.clientEnabled = new AtomicBoolean(clientEnabled);
        this.serverEnabled = new AtomicBoolean(serverEnabled);
        // The seed is computed from both flags, so it must come after they are assigned.
        final BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(this.isEnabled());
        Intrinsics.checkNotNullExpressionValue((Object)subject, "BehaviorSubject.createDefault(isEnabled)");
        this.enabledSubject = subject;
    }

    // Bits 1 and 2 of the mask replace the matching flag with false.
    public RewardedToggleImpl(final boolean clientEnabled, final boolean serverEnabled, final Logger2 log,
            final int mask, final DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : clientEnabled, (mask & 2) != 0 ? false : serverEnabled, log);
    }
}
