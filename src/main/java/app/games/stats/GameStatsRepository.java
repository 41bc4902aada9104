/*
 * Wraps a GameRecordDao with statistics queries and maintenance writes for game records. The
 * synchronous methods query the dao on the caller's thread and compute rates, percentages and
 * estimates on the spot. The observe methods return RxJava Single, Maybe or Completable chains
 * that subscribe their dao queries on the io scheduler and pass the results through the singleton
 * mappers and combiners of this package. Empty Maybe results are turned into defaults such as 0,
 * 0L or Long.MAX_VALUE by toSingle. The dao is the only state, and nothing is cached between
 * calls.
 */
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

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameStatsRepository {
    /**
     * Every query and write in the class goes through this dao.
     */
    public final GameRecordDao dao;

    public GameStatsRepository(GameRecordDao dao) {
        this.dao = dao;
    }

    public int countStartedDcGames() {
        return dao.size();
    }

    /**
     * Divides the updateBy count by countGamesSince for the same difficulty and date, giving a
     * fraction rather than a percent. For example, 3 over 4 gives 0.75.
     */
    public float getSuccessRate(long date, @NotNull Difficulty difficulty) {
        int count = countGamesSince(date, difficulty);
        int wonCount = dao.updateBy(difficulty.name(), date);
        // With no games since the date, this returns 0 instead of dividing 0 by 0, which would
        // give NaN.
        if (count == 0) {
            return 0;
        } else {
            return (float) wonCount / count;
        }
    }

    /**
     * A game id of 0 marks a record that is not stored yet. It is inserted and the generated row
     * id is written back, so the next save of the same object updates the row instead of inserting
     * again.
     */
    public void saveGame(@NotNull GameMulti record) {
        if (record.getGameId() == 0) {
            long id = dao.insert(record);
            record.setGameId((int) id);
        } else {
            dao.update(record);
        }
    }

    /**
     * Returns the deleteNamed count as a percentage of the countRows count, but only once at least
     * 50 games exist. For example, 40 of 60 gives about 66.67, while 49 games give -1.
     */
    public float getWinPercentage(@NotNull Difficulty difficulty) {
        int totalCount = dao.countRows(difficulty.name());
        int wonCount = dao.deleteNamed(difficulty.name());
        // The cast applies to wonCount before the division, so the quotient is a float and is not
        // truncated.
        if (totalCount >= 50)
            return (float) wonCount / totalCount * 100;
        else
            return -1;
    }

    public int countGamesSince(long date, @NotNull Difficulty difficulty) {
        return dao.updateWith(date, difficulty.name());
    }

    /**
     * Uses the same 50-game threshold and -1 result as getWinPercentage, but with no difficulty
     * filter: length is the total and countRowsNow is the won count.
     */
    public float getWinPercentageAll() {
        int totalCount = dao.length();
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
     * Uses the last-played time of the game from findOne as the bound for countSinceNow. With no
     * game the bound is 0.
     */
    public int countGamesSinceLastFinished() {
        GameMulti lastGame = dao.findOne();
        long lastDate = lastGame == null ? 0 : lastGame.getLastPlayed();
        return dao.countSinceNow(lastDate);
    }

    /**
     * Works like countGamesSinceLastFinished but steps back one more game: when findNow(lastDate)
     * returns a game, that game's last-played time replaces the first bound.
     */
    public int countGamesSinceLastFinishedAt() {
        GameMulti lastGame = dao.findOne();
        long lastDate = lastGame == null ? 0 : lastGame.getLastPlayed();
        GameMulti previousGame = dao.findNow(lastDate);
        if (previousGame != null)
            lastDate = previousGame.getLastPlayed();
        return dao.countSinceNow(lastDate);
    }

    /**
     * Takes the last-played time of the game from findLatest, or 0 when there is none, and returns
     * the deleteByIdNow result for it unchanged.
     */
    public int countGamesSinceLastInterruptedDc() {
        GameMulti game = dao.findLatest();
        long date = game != null ? game.getLastPlayed() : 0;
        return dao.deleteByIdNow(date);
    }

    /**
     * Follows the same pattern for one difficulty: the last-played time of the game from
     * findByLevel, or 0L, is passed to updateBy.
     */
    public int countGamesSinceLastInterrupted(@NotNull Difficulty difficulty) {
        GameMulti game = dao.findByLevel(difficulty.name());
        long date = game == null ? 0L : game.getLastPlayed();
        return dao.updateBy(difficulty.name(), date);
    }

    /**
     * A null difficulty returns 0 without touching the dao.
     */
    public int countGamesAboveTime(@Nullable Difficulty difficulty, int seconds) {
        if (difficulty == null)
            return 0;
        return dao.updateLevel(difficulty.name(), seconds);
    }

    /**
     * Both a null difficulty and a dao result of 0 become Long.MAX_VALUE, so callers never get 0
     * as a best time.
     */
    public long getBestTime(@Nullable Difficulty difficulty, int defaultValue) {
        if (difficulty == null)
            return Long.MAX_VALUE;
        long result = dao.lastIdNow(difficulty.name(), defaultValue);
        if (result == 0L)
            return Long.MAX_VALUE;
        else
            return result;
    }

    public int countGamesBetween(long date, long date2) {
        return dao.deleteBetween(date, date2);
    }

    public int countGamesOfComplexity(@NotNull Difficulty difficulty) {
        return dao.deleteAll(difficulty.name());
    }

    /**
     * Integer estimate: best minus defaultValue, divided by one less than the game count. For
     * example, 5 games, best 100 and default 20 give 80 / 4 = 20. One game or fewer, or a best
     * that is not positive, gives 0, which also rules out dividing by zero.
     */
    public int estimateRemainingScore(@NotNull Difficulty difficulty, int defaultValue) {
        int amountGames = dao.deleteNamed(difficulty.name()) - 1;
        int bestScore = dao.deleteByName(difficulty.name());
        if (amountGames <= 0 || bestScore <= 0)
            return 0;

        return (bestScore - defaultValue) / amountGames;
    }

    /**
     * Uses the same formula as estimateRemainingScore in long arithmetic, taking the best value
     * from lastIdByNameNow.
     */
    public long estimateRemainingTime(@NotNull Difficulty difficulty, long defaultValue) {
        int amountGames = dao.deleteNamed(difficulty.name()) - 1;
        long bestScore = dao.lastIdByNameNow(difficulty.name());
        if (amountGames <= 0 || bestScore <= 0)
            return 0;

        return (bestScore - defaultValue) / amountGames;
    }

    /**
     * The month is 1-based and is handed on to getFinishedDcGamesForMonth.
     */
    public Single<List<String>> observeFinishedDcGameNames(int month, int year) {
        return getFinishedDcGamesForMonth(month, year)
                .map(GameNameListMapper.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<List<GameMulti>> getFinishedDcGamesForMonth(int month, int year) {
        // The day is set to 1 before the month is changed, so that when today is the 31st a
        // shorter month does not roll over into the next one.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are zero-based, so month 1 becomes January.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);

        // '%' and '-' are not pattern letters and pass through as literal text, so month 3 gives
        // "%-03-" followed by the four-digit year. Locale.US keeps the digits ASCII whatever the
        // device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("%-MM-yyyy", Locale.US);
        String dateFilter = dateFormat.format(calendar.getTime());
        return getFinishedDcGamesByDate(dateFilter);
    }

    /**
     * toSingle(0) turns an empty result into 0, so subscribers always get a number.
     */
    public Single<Integer> observeFinishedGameCount() {
        return dao.countPending()
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Integer> observeStartedGameCount(@NotNull Difficulty difficulty) {
        return dao.countGroup(difficulty.name())
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Maybe<GameMulti> observeUnfinishedSeasonGame(int seasonNumber, int starCount, @NotNull Difficulty difficulty) {
        return dao.findByTypeAndLevel(seasonNumber, starCount, difficulty.name())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<List<GameMulti>> observeUnfinishedSeasonGames(int season) {
        return dao.listByLevel(season).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Zips the countOf game count with the maxByName time total through AverageTimeCalculator. The
     * combiner runs once both queries succeed, and empty results count as 0.
     */
    public Single<Long> observeAverageTime(@NotNull Difficulty difficulty) {
        return Single.zip(
                dao.countOf(difficulty.name()).toSingle(0),
                dao.maxByName(difficulty.name()).toSingle(0L),
                AverageTimeCalculator.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Daily challenge version: countChanges supplies the game count and sumAll the time total.
     */
    public Single<Long> observeAverageDcTime() {
        return Single.zip(
                dao.countChanges().toSingle(0),
                dao.sumAll().toSingle(0L),
                AverageTimeCalculator.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Computes points per game through AverageScoreCalculator, with countOf as the game count and
     * countAllRows as the points.
     */
    public Single<Integer> observeAverageScore(@NotNull Difficulty difficulty) {
        return Single.zip(
                dao.countOf(difficulty.name()).toSingle(0),
                dao.countAllRows(difficulty.name()).toSingle(0),
                AverageScoreCalculator.INSTANCE
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * A null difficulty gives 0 without a query.
     */
    public Single<Integer> observeBestScore(@Nullable Difficulty difficulty) {
        if (difficulty == null)
            return Single.just(0);
        return dao.countMatching(difficulty.name())
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Runs in two steps: first the last-played time of the game from findCurrent, or 0L when there
     * is none, then countSince from that time. flatMap makes the count query wait for the time.
     */
    public Single<Integer> observeLastInterruptedDcGameCount() {
        return dao.findCurrent()
                .map(GameTimeMapper.INSTANCE)
                .toSingle(0L)
                .flatMap(time -> dao
                        .countSince(time)
                        .toSingle(0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Runs the same two steps for one difficulty, using findCurrentByName and countByNameSince.
     */
    public Single<Integer> observeLastInterruptedStandardCount(@NotNull Difficulty difficulty) {
        return dao
                .findCurrentByName(difficulty.name())
                .map(InterruptedGameTimeMapper.INSTANCE)
                .toSingle(0L)
                .flatMap(time -> dao
                        .countByNameSince(difficulty.name(), time)
                        .toSingle(0))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Integer> observeStartedDcGameCount() {
        return dao.countRecords()
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Integer> observeDcGamesWithoutMistakes() {
        return dao.countSaved()
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Integer> observeGamesWithoutMistakes(@NotNull Difficulty difficulty) {
        return dao.countDistinct(difficulty.name())
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Builds the same month filter text as getFinishedDcGamesForMonth, so a change to that format
     * must be made in both places. The games are listed with listAllByName and mapped by
     * WinStatsMapper.
     */
    public Single<Map<String, Float>> observeCompletedAndUnfinishedByMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        SimpleDateFormat dateFormat = new SimpleDateFormat("%-MM-yyyy", Locale.US);
        String dateFilter = dateFormat.format(calendar.getTime());
        return dao.listAllByName(dateFilter)
                .map(WinStatsMapper.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Integer> observeFinishedDcGameCount() {
        return dao.countChanges()
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<List<GameMulti>> getFinishedDcGamesByDate(@NotNull String dateFilter) {
        return dao.listOfName(dateFilter).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Zip order matters: countFinished is the first argument, read as played, and countChanges is
     * the second, read as won.
     */
    public Single<Float> observeOverallWinRate() {
        return Single.zip(
                dao.countFinished().toSingle(0),
                dao.countChanges().toSingle(0),
                PlayedWinPercentCalculator.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Passes countByStatus as the played count and countOf as the won count to
     * StandardWinPercentCalculator.
     */
    public Single<Float> observeWinRate(@NotNull Difficulty difficulty) {
        return Single.zip(
                dao.countByStatus(difficulty.name()).toSingle(0),
                dao.countOf(difficulty.name()).toSingle(0),
                StandardWinPercentCalculator.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Both counts are bounded by the start of the current week from
     * CalendarKt.getThisWeekStartTime. countOfSince is the played argument and countBy the won
     * argument.
     */
    public Single<Float> observeSeasonWinRate(@NotNull Difficulty difficulty) {
        Calendar calendar = Calendar.getInstance();
        long startDate = CalendarKt.getThisWeekStartTime(calendar);
        return Single.zip(
                dao.countOfSince(difficulty.name(), startDate).toSingle(0),
                dao.countBy(difficulty.name(), startDate).toSingle(0),
                SeasonWinPercentCalculator.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Passes now minus seven days (604,800,000 ms) to listSince, then counts the listed games per
     * difficulty.
     */
    public Single<List<StatsComplexity>> observeComplexityStats() {
        long weekAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7);
        return dao.listSince(weekAgo)
                .map(ComplexityStatsBuilder.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Integer> observeFinishedStandardGameCount(@NotNull Difficulty difficulty) {
        return dao.countOf(difficulty.name())
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Integer> observePlayedStandardGameCount(@NotNull Difficulty difficulty) {
        return dao.countLike(difficulty.name())
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Counts the games of the given 1-based month with GameCountMapper.
     */
    public Single<Integer> observeFinishedDcGameCountForMonth(int month, int year) {
        return getFinishedDcGamesForMonth(month, year)
                .map(GameCountMapper.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Reads the listOfName games for one date and reports whether DailyChallengeKt.hasDcStar finds
     * a star among them.
     */
    public Single<Boolean> observeHasFinishedDcGames(@NotNull String currentDate) {
        return dao.listOfName(currentDate)
                .map(HasFinishedDcGamesFilter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Synchronous version of observeHasFinishedDcGames that runs on the caller's thread.
     */
    public boolean hasAnyFinishedOn(@NotNull String date) {
        List<GameMulti> gameSet = dao.listOfNameNow(date);
        return DailyChallengeKt.hasDcStar(gameSet);
    }

    /**
     * FinishedGameCounter turns the games listed from the given time into a single count.
     */
    public Single<Integer> observeFinishedDcGameCountSince(long date) {
        return dao.listFrom(date)
                .map(FinishedGameCounter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Reads the same list as observeHasFinishedDcGames but checks it with hasSingleDcStar instead.
     */
    public Single<Boolean> observeHasFinishedDcGamesFlag(@NotNull String currentDate) {
        return dao.listOfName(currentDate)
                .map(HasFinishedDcGamesFlagFilter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Gives true only when countByKey returns more than zero. An empty result counts as 0.
     */
    public Single<Boolean> observeHasUnfinishedDcGame(@NotNull String currentDate) {
        return dao.countByKey(currentDate)
                .toSingle(0)
                .map(HasUnfinishedFilter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Single<Boolean> observeHasUnfinishedStandardGame() {
        return dao.countEntries()
                .toSingle(0)
                .map(HasUnfinishedStandardFilter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Maybe<GameMulti> observeUnfinishedDcGame(@NotNull String todayDate, @NotNull GridTarget targetGroup) {
        return dao.findByNames(todayDate, targetGroup.name())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Maybe<GameMulti> observeLastUnfinishedGame() {
        return dao.findAny()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Maybe<GameMulti> observeLastUnfinishedDcGame(@NotNull GridTarget target) {
        return dao.findFirstByName(target.name())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Maybe<GameMulti> observeGame(int id) {
        return dao.get(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Maybe<GameMulti> observeLastStandardGame() {
        return dao.findFirst()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Maybe<GameMulti> observeLastDcGame(String date, @NotNull GridTarget targetGroup) {
        return dao.findPair(date, targetGroup.name())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * onlyDaily takes precedence over isSeason when both are true. A null difficulty and every
     * empty result give Long.MAX_VALUE, so a missing value never shows up as 0.
     */
    public Single<Long> observeBestTime(@Nullable Difficulty difficulty, boolean onlyDaily, boolean isSeason) {
        if (difficulty == null)
            return Single.just(Long.MAX_VALUE);
        Single<Long> singleGet;
        if (onlyDaily) {
            singleGet = dao.maxIdByName(difficulty.name())
                    .toSingle(Long.MAX_VALUE)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else if (isSeason) {
            singleGet = dao.lastIdByName(difficulty.name())
                    .toSingle(Long.MAX_VALUE)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else {
            singleGet = dao.sumByName(difficulty.name())
                    .toSingle(Long.MAX_VALUE)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
        return singleGet;
    }

    @NotNull
    public final Single<Long> observeBestDcTime() {
        // An empty result gives Long.MAX_VALUE, as in observeBestTime.
        return dao.maxId()
                .toSingle(Long.MAX_VALUE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Synchronous lookup that may return null.
     */
    @Nullable
    public final GameMulti getGameByIndex(int index) {
        return dao.getNow(index);
    }

    /**
     * Rewrites daily challenge dates stored with Arabic digits into the US "dd.MM.yyyy" form.
     */
    @NotNull
    public final io.reactivex.Completable convertArabicDcDates() {
        // The conversion runs on the AppExecutors executor, and observeOn moves completion and
        // errors onto the io scheduler for downstream.
        return io.reactivex.Completable.create(emitter -> {
            // The formatters are created on each subscription and used only on the executor thread
            // below, because SimpleDateFormat keeps mutable state.
            SimpleDateFormat arabicFormat = new SimpleDateFormat("dd.MM.yyyy", new Locale("ar"));
            SimpleDateFormat usFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            // blockingAwait holds the executor thread until every matching game has been written
            // back through insertRecord. Only then is the emitter completed.
            AppExecutors.getInstance().execute(() -> {
                try {
                    dao.listAllSorted()
                            .flatMapObservable(DcGameListFlattener.INSTANCE)
                            .filter(DateFormatFilter.INSTANCE)
                            .map(game -> {
                                // A date that cannot be parsed throws here and ends the stream, so
                                // games that come after it are not converted.
                                Date date = arabicFormat.parse(game.getDcDate());
                                game.setDcDate(usFormat.format(date));
                                return game;
                            })
                            .flatMapCompletable(game -> dao.insertRecord(game))
                            .doOnError(ErrorLogger.INSTANCE)
                            .blockingAwait();
                    emitter.onComplete();
                } catch (Throwable t) {
                    // Errors logged by doOnError are rethrown by blockingAwait and are forwarded
                    // to the subscriber from here.
                    emitter.onError(t);
                }
            });
        }).observeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @NotNull
    public final io.reactivex.Completable deleteUnfinishedGames() {
        // Pending games go to checkAndFixGamesSt first; only after that are all games listed and
        // passed to checkAndFixGamesDc. ignoreElement keeps only completion or error.
        return dao.listPending()
                .doOnSuccess(ExistingGameSaver.INSTANCE)
                .flatMap(it -> dao.listAll())
                .doOnSuccess(GameListArchiver.INSTANCE)
                .ignoreElement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Deletes the finished and interrupted classic games of one difficulty, which resets its
     * statistics. Daily challenge and season games are kept.
     */
    public final io.reactivex.Completable deleteByDifficulty(@NotNull Difficulty difficulty) {
        return dao.deleteRecord(difficulty.name())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @NotNull
    public final io.reactivex.Completable deleteUnfinishedDc3Months() {
        // Reports a positive countAll result through Dc3ModesStatsSaver and sends failures to
        // CrashReporter. doOnError does not swallow the error, so the Completable still fails.
        return dao.countAll()
                .doOnSuccess(Dc3ModesStatsSaver.INSTANCE)
                .doOnError(StatsErrorReporter.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .ignoreElement();
    }

    @NotNull
    public final io.reactivex.Completable deleteGameStats(@NotNull Difficulty difficulty) {
        // Makes the same deleteRecord call as deleteByDifficulty.
        return dao.deleteRecord(difficulty.name())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @NotNull
    public final io.reactivex.Completable updateGameZoom(int id, int zoom) {
        return dao.updateRange(id, zoom)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Inserts the given number (1 to 250) of completed classic games of one difficulty.
     */
    @NotNull
    public final io.reactivex.Completable fillCompletedClassicGames(@NotNull Difficulty complexity, int rowCount) {
        return io.reactivex.Completable.create(new io.reactivex.CompletableOnSubscribe() {
            @Override
            public final void subscribe(@NotNull io.reactivex.CompletableEmitter emitter) {
                // A count outside 1 to 250 logs an error and completes normally without inserting
                // anything, so callers see no failure.
                if (rowCount <= 0 || rowCount > 250) {
                    timber.log.Timber.e("fill completed classic games has wrong params");
                    emitter.onComplete();
                    return;
                }

                // Thread names are logged before and after the loop, so the logs show which
                // scheduler thread did the inserts.
                Thread thread1 = Thread.currentThread();
                timber.log.Timber.v("fill completed classic games wrap call " + thread1.getName());

                // Each pass picks a fresh classic level, loads it into a new record, marks the
                // record COMPLETED with the difficulty and the current time, and inserts it
                // synchronously on the subscribing thread.
                for (int item = 1; item <= rowCount; ++item) {
                    GameLevel gameLevel = LevelCache.pickNextLevel(new GameMode.ClassicMode(complexity));
                    GameMulti newClassicResult = new GameMulti();
                    newClassicResult.loadLevel(gameLevel, true);
                    newClassicResult.setState(GameState.COMPLETED);
                    newClassicResult.setDifficulty(complexity);
                    newClassicResult.setLastPlayed(System.currentTimeMillis());
                    dao.insert(newClassicResult);
                }

                Thread thread2 = Thread.currentThread();
                timber.log.Timber.v("fill completed classic games finish " + thread2.getName());
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @NotNull
    public final Single<Integer> resetLostSeasonGames() {
        // Returns the countTotal result, with an empty result as 0.
        return dao.countTotal()
                .toSingle(0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
