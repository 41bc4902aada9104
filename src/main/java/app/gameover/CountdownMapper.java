package app.gameover;

import io.reactivex.functions.Function;

/**
 * Turns a countdown tick index into seconds remaining.
 */
public final class CountdownMapper<T, R> implements Function<T, R> {
    public final int startSeconds;

    @Override
    public final Object apply(Object obj) {
        return Long.valueOf(remaining(((Number) obj).longValue()));
    }

    // Maps the elapsed tick index to the seconds still left.
    public final long remaining(long j) {
        return (((long) this.startSeconds) - j) - 1;
    }

    public CountdownMapper(int i) {
        this.startSeconds = i;
    }
}
