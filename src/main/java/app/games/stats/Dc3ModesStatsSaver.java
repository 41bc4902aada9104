/*
 * Reports a positive count as a correction under the "dc3modes" key and ignores zero or negative
 * counts.
 */
package app.games.stats;

import app.level.generator.DailyChallengeKt;

import io.reactivex.functions.Consumer;

public final class Dc3ModesStatsSaver implements Consumer<Integer> {
    public static final Dc3ModesStatsSaver INSTANCE = new Dc3ModesStatsSaver();

    @Override
    public final void accept(Integer it) {
        if (it > 0) {
            DailyChallengeKt.reportCorrection("dc3modes", it);
        }
    }
}
