package app.games.stats;

import app.level.config.GameMulti;

import j.b.g0.k_2;
import j.b.r;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Lets convertArabicDcDates go from one list to handling each game in it.
 */
public final class DcGameListFlattener implements k_2<List<GameMulti>, r<GameMulti>> {
    public static final DcGameListFlattener INSTANCE = new DcGameListFlattener();

    @NotNull
    @Override
    public final r<GameMulti> apply(@NotNull List<GameMulti> it) {
        return r.Z(it);
    }
}
