/*
 * Fills one statistics tab, chosen by the tab position that Companion.create stores in the
 * arguments and onCreate reads back. Positions below the number of difficulties show
 * per-difficulty games, times, scores and streaks, with a reset button. Any higher position shows
 * all-time totals and hides the button. Every value is read synchronously with blockingGet from
 * the game statistics and trend repositories. A stateless singleton Function turns each value into
 * text, which is then passed to the base class's addSection and addRow.
 */
package app.stats.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.res.ResourceIds3;
import app.level.generator.Difficulty;
import app.level.generator.TrendRecord;
import app.games.stats.GameStatsRepository;
import app.games.stats.TrendRepository;
import app.storage.AppRepository;
import com.game.app.databinding.StatsBinding;
import app.ui.util2.TimeUtils;
import app.ui.util2.ViewUtils;

import java.util.Date;
import java.util.HashMap;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The fragment displays different statistical data depending on the complexity level.
 */
public final class StatisticsFragment
    extends BaseStatsFragment
{
    /**
     * Holds create(), the way to set the tab position argument.
     */
    public static final Companion Companion = new Companion();
    /**
     * Both repositories are fetched from the AppRepository singleton when the fragment is
     * constructed, including when the system recreates it.
     */
    public final GameStatsRepository statistics;
    public final TrendRepository streakStore;
    /**
     * Index into getComplexities(); it is set only in onCreate, before onCreateView calls
     * updateStats.
     */
    public int tabPosition;
    /**
     * clearFindViewByIdCache works when this map is null.
     */
    public HashMap viewCache;

    public StatisticsFragment()
    {
        AppRepository.Companion factory = AppRepository.Companion;
        this.statistics = factory.get().getGameStateStore();
        this.streakStore = factory.get().getGameTargetStore();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle2 = this.getArguments();
        // With no arguments, or no such key, the position falls back to 0, the first difficulty
        // tab.
        this.tabPosition = bundle2 != null?bundle2
                .getInt("new.statistic.fragment.arg.tab.position",0):0;
    }

    @Override
    public void updateStats()
    {
        StatsBinding binding = this.getBinding();
        if(binding != null)
        {
            // Removing old sections first keeps a rerun after a reset from adding a second copy of
            // every row.
            binding.container.removeAllViews();
            // Example with four difficulties: positions 0 to 3 each show one difficulty, and
            // position 4 shows the all-time stats.
            if(this.tabPosition < this.getComplexities().length)
            {
                this.bindComplexityStats();
                Button resetStats = binding.resetStats;
                // 0 is View.VISIBLE. Only this branch registers the click listener, so the reset
                // dialog can be reached only when getComplexity() has a valid index.
                resetStats.setVisibility(0);
                binding.resetStats.setOnClickListener(this);
            } else
            {
                this.bindAllTimeStats();
                Button resetStats = binding.resetStats;
                // 8 is View.GONE, so the hidden button takes no space on the all-time tab.
                resetStats.setVisibility(8);
            }
            // Marks all binding expressions dirty and requests a rebind.
            binding.invalidateAll();
        }
    }

    @Override
    @NotNull
    public Difficulty getComplexity()
    {
        // Valid only while tabPosition is below the difficulty count; on the all-time tab this
        // index is out of bounds.
        return this.getComplexities()[this.tabPosition];
    }

    public final void bindAllTimeStats()
    {
        // Sections appear in the order they are added: cup wins, games, streaks, then times.
        View cupSection = this.addSection(ResourceIds3.sectionCupWon);
        String cupWon = (String)this.
                statistics.observeFinishedDcGameCountSince(0L).map((Function)GamesCountText.INSTANCE).blockingGet();
        this.addRow(cupSection,StatKind.CupWon,ResourceIds3.cupWonLabel,cupWon,true);
        View statsSection = this.addSection(ResourceIds3.sectionGames);
        String gamesStarted = (String)this.statistics.observeStartedDcGameCount()
                .map((Function)GamesStartedText.INSTANCE).blockingGet();
        // Mask 16 forces topDivider to false. Only the last row of each section calls addRow
        // directly with true, which hides that row's divider.
        BaseStatsFragment.addRow$default(this,statsSection,StatKind.GamesStarted,
                ResourceIds3.gamesStartedLabel,gamesStarted,false,16,(Object)null);
        String gamesWon = (String)this.statistics.observeFinishedDcGameCount()
                .map((Function)GamesWonText.INSTANCE).blockingGet();
        BaseStatsFragment.addRow$default(this,statsSection,StatKind.GamesWon,
                ResourceIds3.gamesWonLabel,gamesWon,false,16,(Object)null);
        // The anonymous Function's typed apply formats the rate with formatPercent. RxJava calls
        // the Object overload, which casts to Float and delegates.
        String winPerc = (String)this.statistics.observeOverallWinRate()
                .map((Function)(Function)(new Function()
                {
                    @NotNull
                    public final String apply(@NotNull Float it)
                    {
                        return StatisticsFragment.this.formatPercent(it.floatValue());
                    }

                    @Override
                    public Object apply(Object p1)
                    {
                        return this.apply((Float)p1);
                    }
                })).blockingGet();
        BaseStatsFragment.addRow$default(this,statsSection,StatKind.WinRate,
                ResourceIds3.winRateLabel,winPerc,false,16,(Object)null);
        String winsWithoutMistakes = (String)this.statistics.observeDcGamesWithoutMistakes()
                .map((Function)WinsWithoutMistakesText.INSTANCE).blockingGet();
        this.addRow(statsSection,StatKind.WinsWhitoutMistakes,
                ResourceIds3.winsWithoutMistakesLabel,winsWithoutMistakes,true);
        View streakSection = this.addSection(ResourceIds3.sectionStreaks);
        String streak = "0";
        // blockingGet returns null when no day_streak record exists, and the null check below then
        // leaves the text as "0".
        TrendRecord trend = (TrendRecord)this.streakStore
                .observeByName("day_streak").blockingGet();
        // The stored streak is shown only if TimeUtils.daysBetween from its time point to now is
        // at most 1. If it returns 2, the row shows 0.
        if(trend != null
                && 1L >= TimeUtils
                .daysBetween(trend.getTimePoint(),(new Date()).getTime()))
        {
            streak = String.valueOf(trend.getValueNumeric());
        }
        BaseStatsFragment.addRow$default(this,streakSection,StatKind.DayStreak,
                ResourceIds3.dayStreakLabel,streak,false,16,(Object)null);
        String winStreak = (String)this.statistics.observeLastInterruptedDcGameCount()
                .map((Function)WinStreakText.INSTANCE).blockingGet();
        BaseStatsFragment.addRow$default(this,streakSection,StatKind.WinStreak,
                ResourceIds3.winStreakLabel,winStreak,false,16,(Object)null);
        // Builds the record name from a null difficulty and true; the per-difficulty tab builds it
        // from its difficulty and false.
        String name = TrendRecord.Companion.winStreakKey((Difficulty)null,true);
        // blockingGet("0") supplies the text when no record with that name exists, so
        // StreakCountText is never called on an empty result.
        String highestWinStreak = (String)this.streakStore.observeByName(name)
                .map((Function)StreakCountText.INSTANCE).blockingGet("0");
        this.addRow(streakSection,StatKind.HigestWinStreak,
                ResourceIds3.highestWinStreakLabel,highestWinStreak,true);
        View timeSection = this.addSection(ResourceIds3.sectionTimes);
        // Best and average times both show Long.MAX_VALUE as "-".
        String bestTime = (String)this.statistics.observeBestDcTime()
                .map((Function)BestTimeText.INSTANCE).blockingGet();
        BaseStatsFragment.addRow$default(this,timeSection,StatKind.BestTime,
                ResourceIds3.bestTimeLabel,bestTime,false,16,(Object)null);
        String averageTime = (String)this.statistics.observeAverageDcTime()
                .map((Function)AverageTimeText.INSTANCE).blockingGet();
        this.addRow(timeSection,StatKind.AverageTime,ResourceIds3.averageTimeLabel,
                averageTime,true);
    }

    public final void bindComplexityStats()
    {
        View viewSection1 = this.addSection(ResourceIds3.sectionGames);
        Difficulty complexity = this.getComplexity();
        // The difficulty is read once and reused for every query on this tab.
        String started = (String)this.statistics.observeStartedGameCount(complexity)
                .map((Function)GamesStartedCountText.INSTANCE).blockingGet();
        BaseStatsFragment.addRow$default(this,viewSection1,StatKind.GamesStarted,
                ResourceIds3.gamesStartedLabel,started,false,16,(Object)null);
        // Read without mapping so the raw count can set the reset button state; with 0 played
        // standard games, reset is disabled.
        Number count = (Number)this.statistics.observePlayedStandardGameCount(complexity).blockingGet();
        boolean hasCount = Integer.compare(count.intValue(),0) > 0;
        StatsBinding binding = this.getBinding();
        Button resetStats;
        // Only the enabled state is set here; updateStats makes the button visible and wires its
        // listener right after this method returns.
        if(binding != null && (resetStats = binding.resetStats) != null)
        {
            resetStats.setEnabled(hasCount);
        }
        String winCount = (String)this.statistics.observeFinishedStandardGameCount(complexity)
                .map((Function)GamesWonCountText.INSTANCE).blockingGet();
        BaseStatsFragment.addRow$default(this,viewSection1,StatKind.GamesWon,
                ResourceIds3.gamesWonLabel,winCount,false,16,(Object)null);
        String winPerc = (String)this.statistics.observeWinRate(complexity)
                .map((Function)(Function)(new Function()
                {
                    @NotNull
                    public final String apply(@NotNull Float it)
                    {
                        return StatisticsFragment.this.formatPercent(it.floatValue());
                    }

                    @Override
                    public Object apply(Object p1)
                    {
                        return this.apply((Float)p1);
                    }
                })).blockingGet();
        BaseStatsFragment.addRow$default(this,viewSection1,StatKind.WinRate,
                ResourceIds3.winRateLabel,winPerc,false,16,(Object)null);
        // Uses the same percent formatting as the overall rate, so negative season rates also show
        // as zero.
        String weekWinPerc = (String)this.statistics.observeSeasonWinRate(complexity)
                .map((Function)(Function)(new Function()
                {
                    @NotNull
                    public final String apply(@NotNull Float it)
                    {
                        return StatisticsFragment.this.formatPercent(it.floatValue());
                    }

                    @Override
                    public Object apply(Object p1)
                    {
                        return this.apply((Float)p1);
                    }
                })).blockingGet();
        this.addRow(viewSection1,StatKind.WeeklyWinRate,
                ResourceIds3.weeklyWinRateLabel,weekWinPerc,true);
        View viewSection2 = this.addSection(ResourceIds3.sectionTimes);
        // Both flags are passed as false. Long.MAX_VALUE from the store shows as "-", and any
        // other value is formatted by TimeUtils.formatShortDuration.
        Long time = (Long)this.statistics.observeBestTime(complexity,false,false).blockingGet();
        String bestTime = time != null && Long.MAX_VALUE == time
                .longValue()?"-":TimeUtils.formatShortDuration(time.longValue());
        BaseStatsFragment.addRow$default(this,viewSection2,StatKind.BestTime,
                ResourceIds3.bestTimeLabel,bestTime,false,16,(Object)null);
        String averageTime = (String)this.statistics.observeAverageTime(complexity)
                .map((Function)AverageDurationText.INSTANCE).blockingGet();
        this.addRow(viewSection2,StatKind.AverageTime,ResourceIds3.averageTimeLabel,
                averageTime,true);
        View viewSection3 = this.addSection(ResourceIds3.sectionScores);
        String highestScore = (String)this.statistics.observeBestScore(complexity)
                .map((Function)ScoreText.INSTANCE).blockingGet();
        BaseStatsFragment.addRow$default(this,viewSection3,StatKind.BestScore,
                ResourceIds3.bestScoreLabel,highestScore,false,16,(Object)null);
        String averageScore = (String)this.statistics.observeAverageScore(complexity)
                .map((Function)AverageScoreText.INSTANCE).blockingGet();
        this.addRow(viewSection3,StatKind.AverageScore,ResourceIds3.averageScoreLabel,
                averageScore,true);
        View viewSection = this.addSection(ResourceIds3.sectionStreaks);
        // The current streak for this difficulty comes from the statistics repository, and the
        // highest streak comes from the trend repository.
        String winStreak = (String)this.statistics.observeLastInterruptedStandardCount(complexity)
                .map((Function)WinStreakCountText.INSTANCE).blockingGet();
        BaseStatsFragment.addRow$default(this,viewSection,StatKind.WinStreak,
                ResourceIds3.winStreakLabel,winStreak,false,16,(Object)null);
        String name = TrendRecord.Companion.winStreakKey(complexity,false);
        // A missing highest-streak record shows as "0".
        String highestWinStreak = (String)this.streakStore.observeByName(name)
                .map((Function)HighestStreakText.INSTANCE).blockingGet("0");
        BaseStatsFragment.addRow$default(this,viewSection,StatKind.HigestWinStreak,
                ResourceIds3.highestWinStreakLabel,highestWinStreak,false,16,
                (Object)null);
        String winWithoutMistakes = (String)this.statistics.observeGamesWithoutMistakes(complexity)
                .map((Function)MistakesFreeCountText.INSTANCE).blockingGet();
        this.addRow(viewSection,StatKind.WinsWhitoutMistakes,
                ResourceIds3.winsWithoutMistakesLabel,winWithoutMistakes,true);
    }

    @Override
    public void clearFindViewByIdCache() {
        // Reads the field once into a local, so the null check and the clear act on the same map.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView()
    {
        // The base class drops the binding here, so a later updateStats does nothing until
        // onCreateView runs again.
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    /**
     * Turns an average duration into text: the value is unboxed from any Number, Long.MAX_VALUE
     * becomes "-", and other values become a short duration.
     */
    static final class AverageDurationText<T, R>
            implements io.reactivex.functions.Function<T, R>
    {
        static final AverageDurationText INSTANCE = new AverageDurationText();

        /**
         * Example: Long.MAX_VALUE gives "-", while any smaller value, including 0 or a negative
         * one, goes to formatShortDuration.
         */
        @NotNull
        public final String format(long duration)
        {
            return Long.MAX_VALUE == duration?"-":TimeUtils.formatShortDuration(duration);
        }


        /**
         * RxJava calls this Object overload. Casting to Number lets any integer boxing type
         * through.
         */
        public Object apply(Object p1)
        {
            return this.format(((Number)p1).longValue());
        }
    }

    /**
     * Formats an average score with ViewUtils.formatNumber rather than plain String.valueOf, as
     * ScoreText does.
     */
    static final class AverageScoreText<T, R>
            implements Function
    {
        static final AverageScoreText INSTANCE = new AverageScoreText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return ViewUtils.formatNumber(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            // Bridge for the raw Function passed to map: it casts to Integer, so any other element
            // type fails with ClassCastException.
            return this.apply((Integer)p1);
        }
    }

    /**
     * Same conversion as AverageDurationText; bindAllTimeStats uses it for the overall average
     * time.
     */
    static final class AverageTimeText<T, R>
            implements Function<T, R>
    {
        static final AverageTimeText INSTANCE = new AverageTimeText();

        @NotNull
        public final String format(long duration)
        {
            return Long.MAX_VALUE == duration?"-":TimeUtils.formatShortDuration(duration);
        }


        public Object apply(Object p1)
        {
            return this.format(((Number)p1).longValue());
        }
    }

    /**
     * Turns the overall best time into text, with Long.MAX_VALUE shown as "-".
     */
    static final class BestTimeText<T, R>
            implements Function
    {
        static final BestTimeText INSTANCE = new BestTimeText();

        @NotNull
        public final String apply(@NotNull Long it)
        {
            return Long.MAX_VALUE == it.longValue()?"-":TimeUtils.formatShortDuration(
                    it.longValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Long)p1);
        }
    }

    /**
     * Use create() rather than the bare constructor, because the tab position lives only in the
     * arguments bundle, which Android restores when it recreates the fragment.
     */
    public static final class Companion
    {
        @NotNull
        public final StatisticsFragment create(int page)
        {
            StatisticsFragment statisticsFragment = new StatisticsFragment();
            StatisticsFragment fragment = statisticsFragment;
            Bundle bundle = new Bundle();
            // The key must match the one read in onCreate; page follows the tab numbering used in
            // updateStats.
            bundle.putInt("new.statistic.fragment.arg.tab.position",page);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Plain decimal text of an Integer count, used for all-time cup wins. The other count mappers
     * below do the same for their own rows.
     */
    static final class GamesCountText<T, R>
            implements Function
    {
        static final GamesCountText INSTANCE = new GamesCountText();

        @NotNull
        public final String apply(@NotNull Integer count)
        {
            return String.valueOf(count.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    /**
     * Used for the per-difficulty started count; each row has its own singleton even when the
     * conversion is identical.
     */
    static final class GamesStartedCountText<T, R>
            implements Function
    {
        static final GamesStartedCountText INSTANCE = new GamesStartedCountText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    static final class GamesStartedText<T, R>
            implements Function
    {
        static final GamesStartedText INSTANCE = new GamesStartedText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    static final class GamesWonCountText<T, R>
            implements Function
    {
        static final GamesWonCountText INSTANCE = new GamesWonCountText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    static final class GamesWonText<T, R>
            implements Function
    {
        static final GamesWonText INSTANCE = new GamesWonText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    /**
     * Reads a trend record's numeric value. When the record is missing, blockingGet supplies "0"
     * instead, so this is only called with a record.
     */
    static final class HighestStreakText<T, R>
            implements Function
    {
        static final HighestStreakText INSTANCE = new HighestStreakText();

        @NotNull
        public final String apply(@NotNull TrendRecord it)
        {
            return String.valueOf(it.getValueNumeric());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((TrendRecord)p1);
        }
    }

    static final class MistakesFreeCountText<T, R>
            implements Function
    {
        static final MistakesFreeCountText INSTANCE = new MistakesFreeCountText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    /**
     * Best score goes through ViewUtils.formatNumber, unlike the counts, which use String.valueOf.
     */
    static final class ScoreText<T, R>
            implements Function
    {
        static final ScoreText INSTANCE = new ScoreText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return ViewUtils.formatNumber(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    /**
     * Same conversion as HighestStreakText, used for the all-time highest streak.
     */
    static final class StreakCountText<T, R>
            implements Function
    {
        static final StreakCountText INSTANCE = new StreakCountText();

        @NotNull
        public final String apply(@NotNull TrendRecord it)
        {
            return String.valueOf(it.getValueNumeric());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((TrendRecord)p1);
        }
    }

    /**
     * Per-difficulty current win streak count as plain text.
     */
    static final class WinStreakCountText<T, R>
            implements Function
    {
        static final WinStreakCountText INSTANCE = new WinStreakCountText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    static final class WinStreakText<T, R>
            implements Function
    {
        static final WinStreakText INSTANCE = new WinStreakText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }

    /**
     * All-time count of wins without mistakes as plain text.
     */
    static final class WinsWithoutMistakesText<T, R>
            implements Function
    {
        static final WinsWithoutMistakesText INSTANCE = new WinsWithoutMistakesText();

        @NotNull
        public final String apply(@NotNull Integer it)
        {
            return String.valueOf(it.intValue());
        }

        @Override
        public Object apply(Object p1)
        {
            return this.apply((Integer)p1);
        }
    }
}
