package app.games.stats;

import app.util.CalendarKt;
import app.level.config.GameMode;
import app.level.config.GameMulti;
import app.level.config.GameState;
import app.level.config.GridTarget;
import app.level.config.StatsComplexity;
import app.sudoku.db.dao.GameRecordDao;
import app.games.db.executor.AppExecutors;
import app.level.generator.DailyChallengeKt;
import app.level.generator.Difficulty;
import app.level.generator.GameLevel;
import app.level.generator.LevelCache;

import j.b.m_2;
import j.b.x;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns counts and rows read through the dao into rates, averages, best times and flags, each of
 * which has its own fallback for empty data.
 */
public final class GameStatsRepository {
    public final GameRecordDao dao;

    public GameStatsRepository(GameRecordDao dao) {
        this.dao = dao;
    }

    public int countStartedDcGames() {
        return dao.sizeNow();
    }

    /**
     * Returns a fraction from 0 to 1, not a percent. For example, 3 of 4 gives 0.75. With no games
     * counted since date, it returns 0.
     */
    public float getSuccessRate(long date, @NotNull Difficulty difficulty) {
        int count = countGamesSince(date, difficulty);
        int wonCount = dao.updateBy(difficulty.name(), date);
        // This guards the division, because 0 divided by 0 as float would give NaN.
        if (count == 0) {
            return 0;
        } else {
            return (float) wonCount / count;
        }
    }

    /**
     * A game id of 0 marks a record not yet stored. Such a record is inserted and the new id is
     * written back, so saving it again updates instead of inserting.
     */
    public void saveGame(@NotNull GameMulti record) {
        if (record.getGameId() == 0) {
            long id = dao.insertRow(record);
            record.setGameId((int) id);
        } else {
            dao.updateRecord(record);
        }
    }

    /**
     * Returns a percent from 0 to 100 for one difficulty. Below 50 games it returns -1, so callers
     * can tell too little data from a real 0%. For example, 30 of 60 gives 50.0.
     */
    public float getWinPercentage(@NotNull Difficulty difficulty) {
        int totalCount = dao.countByName(difficulty.name());
        int wonCount = dao.deleteNamed(difficulty.name());
        if (totalCount >= 50)
            return (float) wonCount / totalCount * 100;
        else
            return -1;
    }

    public int countGamesSince(long date, @NotNull Difficulty difficulty) {
        return dao.updateWith(date, difficulty.name());
    }

    /**
     * Uses the same rule as getWinPercentage over all games: -1 below 50.
     */
    public float getWinPercentageAll() {
        int totalCount = dao.deleteAll();
        int wonCount = dao.countRowsNow();
        if (totalCount >= 50)
            return (float) wonCount / totalCount * 100;
        else
            return -1;
    }

    public int countAllGames() {
        return dao.countSync();
    }

    /**
     * The cutoff is the last played time of the record from findOne. Without such a record it
     * falls back to 0.
     */
    public int countGamesSinceLastFinished() {
        GameMulti lastGame = dao.findOne();
        long lastDate = lastGame == null ? 0 : lastGame.getLastPlayed();
        return dao.deleteNow(lastDate);
    }

    /**
     * Moves the cutoff back to the record findNow returns for the first cutoff. If findNow returns
     * nothing, the first cutoff stays.
     */
    public int countGamesSinceLastFinishedAt() {
        GameMulti lastGame = dao.findOne();
        long lastDate = lastGame == null ? 0 : lastGame.getLastPlayed();
        GameMulti previousGame = dao.findNow(lastDate);
        if (previousGame != null)
            lastDate = previousGame.getLastPlayed();
        return dao.deleteNow(lastDate);
    }

    /**
     * Without a record, the cutoff falls back to 0.
     */
    public int countGamesSinceLastInterruptedDc() {
        GameMulti game = dao.findLatest();
        long date = game != null ? game.getLastPlayed() : 0;
        return dao.deleteById(date);
    }

    /**
     * Without a current game of this difficulty, the cutoff falls back to 0.
     */
    public int countGamesSinceLastInterrupted(@NotNull Difficulty difficulty) {
        GameMulti game = dao.findCurrentByName(difficulty.name());
        long date = game == null ? 0L : game.getLastPlayed();
        return dao.updateBy(difficulty.name(), date);
    }

    /**
     * A null difficulty gives 0 without querying.
     */
    public int countGamesAboveTime(@Nullable Difficulty difficulty, int seconds) {
        if (difficulty == null)
            return 0;
        return dao.updateLevel(difficulty.name(), seconds);
    }

    /**
     * Long.MAX_VALUE means no best time, both for a null difficulty and for a dao result of 0. Any
     * real time then compares smaller.
     */
    public long getBestTime(@Nullable Difficulty difficulty, int defaultValue) {
        if (difficulty == null)
            return Long.MAX_VALUE;
        long result = dao.insertByNameAndValue(difficulty.name(), defaultValue);
        if (result == 0L)
            return Long.MAX_VALUE;
        else
            return result;
    }

    public int countGamesBetween(long date, long date2) {
        return dao.deleteBetween(date, date2);
    }

    public int countGamesOfComplexity(@NotNull Difficulty difficulty) {
        return dao.removeByName(difficulty.name());
    }

    /**
     * Spreads the gap between the best score and defaultValue over all games but one, with
     * truncating integer division. For example, best 900, default 300 and 4 games give (900 - 300)
     * / 3 = 200. It returns 0 when no games remain or the score is not positive.
     */
    public int estimateRemainingScore(@NotNull Difficulty difficulty, int defaultValue) {
        int amountGames = dao.deleteNamed(difficulty.name()) - 1;
        int bestScore = dao.deleteByName(difficulty.name());
        if (amountGames <= 0 || bestScore <= 0)
            return 0;

        return (bestScore - defaultValue) / amountGames;
    }

    /**
     * Follows the same rule as estimateRemainingScore, using long values.
     */
    public long estimateRemainingTime(@NotNull Difficulty difficulty, long defaultValue) {
        int amountGames = dao.deleteNamed(difficulty.name()) - 1;
        long bestScore = dao.insertNamed(difficulty.name());
        if (amountGames <= 0 || bestScore <= 0)
            return 0;

        return (bestScore - defaultValue) / amountGames;
    }

    public x<List<String>> observeFinishedDcGameNames(int month, int year) {
        return getFinishedDcGamesForMonth(month, year)
                .y(GameNameListMapper.INSTANCE)
                .K(j.b.m0.a.c());
    }

    /**
     * month is 1-based, while Calendar months are 0-based. The day is set to 1 first, so moving
     * from a 31st into a shorter month cannot roll over into the next one.
     */
    public x<List<GameMulti>> getFinishedDcGamesForMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);

        // '%' and '-' are not pattern letters, so they pass through literally. The filter is "%-",
        // then the two-digit month, "-" and the four-digit year. Locale.US keeps the digits ASCII.
        SimpleDateFormat dateFormat = new SimpleDateFormat("%-MM-yyyy", Locale.US);
        String dateFilter = dateFormat.format(calendar.getTime());
        return getFinishedDcGamesByDate(dateFilter);
    }

    public x<Integer> observeFinishedGameCount() {
        return dao.countPending()
                .z(0)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeStartedGameCount(@NotNull Difficulty difficulty) {
        return dao.countGroup(difficulty.name())
                .z(0)
                .K(j.b.m0.a.c());
    }

    public m_2<GameMulti> observeUnfinishedSeasonGame(int seasonNumber, int starCount, @NotNull Difficulty difficulty) {
        return dao.findByTypeAndLevel(seasonNumber, starCount, difficulty.name())
                .w(j.b.m0.a.c());
    }

    public x<List<GameMulti>> observeUnfinishedSeasonGames(int season) {
        return dao.listByLevel(season).K(j.b.m0.a.c());
    }

    public x<Long> observeAverageTime(@NotNull Difficulty difficulty) {
        return x.U(
                dao.countOf(difficulty.name()).z(0),
                dao.maxByName(difficulty.name()).z(0L),
                AverageTimeCalculator.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Long> observeTotalTime() {
        return x.U(
                dao.countChanges().z(0),
                dao.sumAll().z(0L),
                TotalTimeCalculator.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeAverageScore(@NotNull Difficulty difficulty) {
        return x.U(
                dao.countOf(difficulty.name()).z(0),
                dao.countByType(difficulty.name()).z(0),
                AverageScoreCalculator.INSTANCE
        ).K(j.b.m0.a.c());
    }

    public x<Integer> observeBestScore(@Nullable Difficulty difficulty) {
        if (difficulty == null)
            return x.x(0);
        return dao.countMatching(difficulty.name())
                .z(0)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeLastInterruptedDcGameCount() {
        return dao.getLastInterruptedDcGame()
                .p(GameTimeMapper.INSTANCE)
                .z(0L)
                .r(time -> dao
                        .countSince(time)
                        .z(0))
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeLastInterruptedStandardCount(@NotNull Difficulty difficulty) {
        return dao
                .findByName(difficulty.name())
                .p(InterruptedGameTimeMapper.INSTANCE)
                .z(0L)
                .r(time -> dao
                        .countWith(difficulty.name(), time)
                        .z(0))
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeStartedDcGameCount() {
        return dao.countRecords()
                .z(0)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeDcGamesWithoutMistakes() {
        return dao.countAllRows()
                .z(0)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeGamesWithoutMistakes(@NotNull Difficulty difficulty) {
        return dao.countDistinct(difficulty.name())
                .z(0)
                .K(j.b.m0.a.c());
    }

    /**
     * Builds the same month filter as getFinishedDcGamesForMonth; see the notes there.
     */
    public x<Map<String, Float>> observeCompletedAndUnfinishedByMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        SimpleDateFormat dateFormat = new SimpleDateFormat("%-MM-yyyy", Locale.US);
        String dateFilter = dateFormat.format(calendar.getTime());
        return dao.listAllByName(dateFilter)
                .y(WinStatsMapper.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeFinishedDcGameCount() {
        return dao.countChanges()
                .z(0)
                .K(j.b.m0.a.c());
    }

    public x<List<GameMulti>> getFinishedDcGamesByDate(@NotNull String dateFilter) {
        return dao.listOfName(dateFilter).K(j.b.m0.a.c());
    }

    /**
     * Arguments reach the calculator as played count, then win count. Swapping them would invert
     * the rate.
     */
    public x<Float> observeOverallWinRate() {
        return x.U(
                dao.countRows().z(0),
                dao.countChanges().z(0),
                PlayedWinPercentCalculator.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Float> observeWinRate(@NotNull Difficulty difficulty) {
        return x.U(
                dao.countByStatus(difficulty.name()).z(0),
                dao.countOf(difficulty.name()).z(0),
                StandardWinPercentCalculator.INSTANCE)
                .K(j.b.m0.a.c());
    }

    /**
     * Counts only games since the start of the current week, as CalendarKt computes it.
     */
    public x<Float> observeSeasonWinRate(@NotNull Difficulty difficulty) {
        Calendar calendar = Calendar.getInstance();
        long startDate = CalendarKt.getThisWeekStartTime(calendar);
        return x.U(
                dao.countOfSince(difficulty.name(), startDate).z(0),
                dao.countBy(difficulty.name(), startDate).z(0),
                SeasonWinPercentCalculator.INSTANCE)
                .K(j.b.m0.a.c());
    }

    /**
     * The window is the last seven days, measured from now: 7 x 86,400,000 = 604,800,000 ms.
     */
    public x<List<StatsComplexity>> observeComplexityStats() {
        long weekAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7);
        return dao.listSince(weekAgo)
                .y(ComplexityStatsBuilder.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeFinishedStandardGameCount(@NotNull Difficulty difficulty) {
        return dao.countOf(difficulty.name())
                .z(0)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observePlayedStandardGameCount(@NotNull Difficulty difficulty) {
        return dao.countLike(difficulty.name())
                .z(0)
                .K(j.b.m0.a.c());
    }

    public x<Integer> observeFinishedDcGameCountForMonth(int month, int year) {
        return getFinishedDcGamesForMonth(month, year)
                .y(GameCountMapper.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Boolean> observeHasFinishedDcGames(@NotNull String currentDate) {
        return dao.listOfName(currentDate)
                .y(HasFinishedDcGamesFilter.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public boolean hasAnyFinishedOn(@NotNull String date) {
        List<GameMulti> gameSet = dao.listByName(date);
        return DailyChallengeKt.hasDcStar(gameSet);
    }

    public x<Integer> observeFinishedDcGameCountSince(long date) {
        return dao.listFrom(date)
                .y(FinishedGameCounter.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Boolean> observeHasFinishedDcGamesFlag(@NotNull String currentDate) {
        return dao.listOfName(currentDate)
                .y(HasFinishedDcGamesFlagFilter.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Boolean> observeHasUnfinishedDcGame(@NotNull String currentDate) {
        return dao.countByKey(currentDate)
                .z(0)
                .y(HasUnfinishedFilter.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public x<Boolean> observeHasUnfinishedStandardGame() {
        return dao.countUnfinishedStandardGames()
                .z(0)
                .y(HasUnfinishedStandardFilter.INSTANCE)
                .K(j.b.m0.a.c());
    }

    public m_2<GameMulti> observeUnfinishedDcGame(@NotNull String todayDate, @NotNull GridTarget targetGroup) {
        return dao.findByNames(todayDate, targetGroup.name())
                .w(j.b.m0.a.c());
    }

    public m_2<GameMulti> observeLastUnfinishedGame() {
        return dao.findAny()
                .w(j.b.m0.a.c());
    }

    public m_2<GameMulti> observeLastUnfinishedDcGame(@NotNull GridTarget target) {
        return dao.findFirstByName(target.name())
                .w(j.b.m0.a.c());
    }

    public m_2<GameMulti> observeGame(int id) {
        return dao.get(id)
                .w(j.b.m0.a.c());
    }

    public m_2<GameMulti> observeLastStandardGame() {
        return dao.findFirst()
                .w(j.b.m0.a.c());
    }

    public m_2<GameMulti> observeLastDcGame(String date, @NotNull GridTarget targetGroup) {
        return dao.findPair(date, targetGroup.name())
                .w(j.b.m0.a.c());
    }

    /**
     * Long.MAX_VALUE means no best time. If onlyDaily and isSeason are both set, onlyDaily wins.
     */
    public x<Long> observeBestTime(@Nullable Difficulty difficulty, boolean onlyDaily, boolean isSeason) {
        if (difficulty == null)
            return x.x(Long.MAX_VALUE);
        x<Long> singleGet;
        if (onlyDaily) {
            singleGet = dao.getTimeByName(difficulty.name())
                    .z(Long.MAX_VALUE);
        } else if (isSeason) {
            singleGet = dao.lastIdByName(difficulty.name())
                    .z(Long.MAX_VALUE)
                    .K(j.b.m0.a.c());
        } else {
            singleGet = dao.sumByName(difficulty.name())
                    .z(Long.MAX_VALUE)
                    .K(j.b.m0.a.c());
        }
        return singleGet;
    }

    @NotNull
    public final x<Long> observeBestDcTime() {
        return dao.getBestTimeDc()
                .z(Long.MAX_VALUE)
                .K(j.b.m0.a.c());
    }

    @Nullable
    public final GameMulti getGameByIndex(int index) {
        return dao.findByLevel(index);
    }

    /**
     * Rewrites daily challenge dates stored with Arabic digits into the US "dd.MM.yyyy" form.
     */
    @NotNull
    public final j.b.b convertArabicDcDates() {
        // Both formats are created per call and used only on the executor thread. SimpleDateFormat
        // instances must not be shared across threads.
        return j.b.b.l(emitter -> {
            // The two formats use the same pattern and differ only in locale. Parsing uses the
            // Arabic one, formatting the US one.
            SimpleDateFormat arabicFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("ar"));
            SimpleDateFormat usFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            AppExecutors.getInstance().execute(() -> {
                dao.listGames()
                        .t(DcGameListFlattener.INSTANCE)
                        .J(DateFormatFilter.INSTANCE)
                        .g0(game -> {
                            Date date = arabicFormat.parse(game.getDcDate());
                            game.setDcDate(usFormat.format(date));
                            return game;
                        })
                        .Q(game -> dao.updateAsync(game))
                        .p(ErrorLogger.INSTANCE)
                        .i();
                // Completion is signalled only after the whole chain has run on the executor
                // thread.
                emitter.onComplete();
            });
        }).x(j.b.m0.a.c());
    }

    /**
     * ExistingGameSaver gets the pending list first. Only then is the full list read and passed to
     * GameListArchiver.
     */
    @NotNull
    public final j.b.b deleteUnfinishedGames() {
        return dao.listPending()
                .n(ExistingGameSaver.INSTANCE)
                .r(it -> dao.listAll())
                .n(GameListArchiver.INSTANCE)
                .w()
                .E(j.b.m0.a.c());
    }

    /**
     * Dc3ModesStatsSaver reports only positive counts. Errors go to StatsErrorReporter.
     */
    @NotNull
    public final j.b.b deleteUnfinishedDc3Months() {
        return dao.countAll()
                .j(Dc3ModesStatsSaver.INSTANCE)
                .i(StatsErrorReporter.INSTANCE)
                .w(j.b.m0.a.c())
                .o();
    }

    @NotNull
    public final j.b.b deleteGameStats(@NotNull Difficulty difficulty) {
        return dao.deleteRecord(difficulty.name())
                .E(j.b.m0.a.c());
    }

    @NotNull
    public final j.b.b updateGameZoom(int id, int zoom) {
        return dao.updateZoom(id, zoom)
                .E(j.b.m0.a.c());
    }

    /**
     * Inserts the given number (1 to 250) of completed classic games of one difficulty.
     */
    @NotNull
    public final j.b.b fillCompletedClassicGames(@NotNull Difficulty complexity, int rowCount) {
        return j.b.b.l(new j.b.e_2() {
            @Override
            public final void a(@NotNull j.b.c emitter) {
                // A count outside 1 to 250 is logged and ends normally, not with an error.
                if (rowCount <= 0 || rowCount > 250) {
                    o.a.a.b("fill completed classic games has wrong params");
                    emitter.onComplete();
                    return;
                }

                Thread thread1 = Thread.currentThread();
                o.a.a.g("fill completed classic games wrap call " + thread1.getName());

                // Each row takes its own level from LevelCache and is stored as COMPLETED with the
                // current time.
                for (int item = 1; item <= rowCount; ++item) {
                    GameLevel gameLevel = LevelCache.pickNextLevel(new GameMode.Classic(complexity));
                    GameMulti newClassicResult = new GameMulti(null, 1, null);
                    newClassicResult.loadLevel(gameLevel, true);
                    newClassicResult.setState(GameState.COMPLETED);
                    newClassicResult.setDifficulty(complexity);
                    newClassicResult.setLastPlayed(System.currentTimeMillis());
                    dao.insertRow(newClassicResult);
                }

                Thread thread2 = Thread.currentThread();
                o.a.a.g("fill completed classic games finish " + thread2.getName());
                emitter.onComplete();
            }
        }).E(j.b.m0.a.c());
    }

    @NotNull
    public final x<Integer> resetLostSeasonGames() {
        return dao.countTotal()
                .z(0)
                .K(j.b.m0.a.c());
    }
}
