/*
 * Works out which config postfix a LiveOps game should use, from the user's A/B group and progress
 * segment. Only the three listed game ids and an enabled test take part. A postfix stored by
 * applySegment wins over a fresh computation, so once stored it stays fixed as the user's level
 * changes.
 */
package app.promo.abtest;

import android.content.Context;

import app.event.progress.EventLevelSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveOpsSegments {
    @NotNull
    public static final Integer[] GAME_IDS = {58, 60, 61};

    public static final int computeSegment(@NotNull Context context) {
        int state = new EventLevelSettings(context, 1000000).getCurrentLevel();
        // A level above 15 gives segment 1, from 2 to 15 segment 2, and 1 or lower segment 3; for
        // example level 16 gives 1 and level 2 gives 2.
        return state > 15 ? 1 : state > 1 ? 2 : 3;
    }

    /**
     * Stores the current group's postfix for the game.
     */
    public static final void applySegment(@NotNull Context context, int gameId) {
        LiveOpsSegmentTest test = LiveOpsSegmentTest.INSTANCE;
        if (test.isEnabled() && kotlin.collections.ArraysKt.contains(GAME_IDS, gameId)) {
            LiveOpsPrefs settings = test.getImmutableSettings();
            // Stores even the empty suffix of a disabled group, which getConfigPostfix then treats
            // as fixed.
            settings.setPostfix(gameId, test.getGroup().getSuffix(computeSegment(context)));
        }
    }

    /**
     * Returns config postfix, for example "_105", empty if users isn't in the test or the game is not LiveOps product.
     */
    @NotNull
    public static final String getConfigPostfix(@NotNull Context context, int gameId) {
        LiveOpsSegmentTest test = LiveOpsSegmentTest.INSTANCE;
        if (!test.isEnabled() || !kotlin.collections.ArraysKt.contains(GAME_IDS, gameId)) return "";

        LiveOpsPrefs immutableSettings = test.getImmutableSettings();
        String postfix = immutableSettings.getPostfix(gameId);
        if (null != postfix) return postfix;

        AbGroup group = test.getGroup();
        // For example, a Segment2Group user at level 1 is in segment 3 and gets "_16".
        return group.isEnabled() ? group.getSuffix(computeSegment(context)) : "";
    }

    @Nullable
    public static final Integer getSegmentIfActive(@NotNull Context context, int gameId) {
        AbTest test = LiveOpsSegmentTest.INSTANCE;
        return test.isEnabled()
                && kotlin.collections.ArraysKt.contains(GAME_IDS, Integer.valueOf(gameId))
                && ((AbGroup) test.getGroup()).isEnabled()
            ? Integer.valueOf(computeSegment(context)) : null;
    }

    /**
     * True if the postfix for this game is "_16".
     */
    public static final boolean isVariant16(@NotNull Context context, int gameId) {
        LiveOpsSegmentTest test = LiveOpsSegmentTest.INSTANCE;
        if (!test.isEnabled() || !kotlin.collections.ArraysKt.contains(GAME_IDS, gameId))
            return false;
        String postfix = test.getImmutableSettings().getPostfix(gameId);
        // A stored postfix decides even if the group has changed since.
        if (null != postfix) return "_16".equals(postfix);
        AbGroup group = test.getGroup();
        return group.isEnabled() && "_16".equals(group.getSuffix(computeSegment(context)));
    }
    
    
}
