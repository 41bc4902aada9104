package app.rx;

import io.reactivex.functions.Function;

import j.b.h_2;

import java.util.concurrent.TimeUnit;

import k.s.g_2;

import org.jetbrains.annotations.NotNull;

/**
 * Operator function to repeat source on error with delay.
 *
 * retryRule: delays in seconds used to repeat source
 * repeatLast: if true repeats last value from retryRule once the rule is used up
 */
public class RetryWithDelay implements Function<h_2<Throwable>, h_2<?>> {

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
    public h_2<?> apply(@NotNull h_2<Throwable> attempts) {
        return attempts.v(throwable -> {
            // Max retry count is reached
            if (retryCount >= retryRule.length) {
                if (repeatLast) {
                    // With repeatLast, retries never stop; every later delay also comes from
                    // retryRule.
                    int delay = g_2.G(retryRule);
                    onRetry(delay);
                    return h_2.a0(delay, TimeUnit.SECONDS);
                } else {
                    return h_2.r(throwable);
                }
            }

            // By default retry throwable
            int delay = retryRule[retryCount++];
            onRetry(delay);
            return h_2.a0(delay, TimeUnit.SECONDS);
        });
    }

    /**
     * Inform about retry with delay in seconds
     */
    public void onRetry(int delay) {
        throw null;
    }
}
