/*
 * Passes only games whose daily challenge date starts with an Arabic character, so only those
 * games go on to be reformatted.
 */
package app.games.stats;

import app.util.ArabicKt;
import app.level.config.GameMulti;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class DateFormatFilter implements Predicate<GameMulti> {
    public static final DateFormatFilter INSTANCE = new DateFormatFilter();

    @Override
    public final boolean test(@NotNull GameMulti it) {
        String dcDate = it.getDcDate();
        // A missing date throws here, which fails the whole stream instead of skipping that game.
        if (dcDate == null)
            throw new NullPointerException();

        return ArabicKt.isFirstCharArabic(dcDate);
    }
}
