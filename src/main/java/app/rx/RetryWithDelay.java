package app.rx;

import io.reactivex.functions.Function;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

/**
 * Operator function to repeat source on error with delay.
 *
 * retryRule: delays in seconds used to repeat source
 * repeatLast: if true repeats last value from retryRule once the rule is used up
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Flowable<?>> {

    /**
     * Only grows and nothing here resets it, so one instance spends its retryRule once.
     */
    public int retryCount;
    public final int[] retryRule;
    public final boolean repeatLast;

    public RetryWithDelay(@NotNull int[] retryRule, boolean repeatLast) {
        this.retryRule = retryRule;
        this.repeatLast = repeatLast;
    }

    public RetryWithDelay(@NotNull int[] retryRule) {
        this(retryRule, false);
    }

    @Override
    @NotNull
    public Flowable<?> apply(@NotNull Flowable<Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            // Max retry count is reached
            if (retryCount >= retryRule.length) {
                if (repeatLast) {
                    // With repeatLast, retries never stop; every later delay also comes from
                    // retryRule.
                    int delay = ArraysKt.last(retryRule);
                    onRetry(delay);
                    return Flowable.timer(delay, TimeUnit.SECONDS);
                } else {
                    return Flowable.error(throwable);
                }
            }

            // By default retry throwable
            int delay = retryRule[retryCount++];
            onRetry(delay);
            return Flowable.timer(delay, TimeUnit.SECONDS);
        });
    }

    /**
     * Inform about retry with delay in seconds
     */
    public void onRetry(int delay) {
        throw null;
    }
}
