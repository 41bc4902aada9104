/*
 * Room migration from schema 14 to 15 that rebuilds SeasonMedal, SudokuGame, TrendRecord and
 * GameLevel so their columns carry NOT NULL constraints and defaults. Each rebuild uses the same
 * order: create a copy table with an underscore suffix, copy the rows while IFNULL turns nulls
 * into the defaults, drop the old table, then rename the copy. migrate times the whole run and
 * passes the elapsed milliseconds to recordDuration, which sends an analytics event through
 * TimeUpdater. Any exception is reported to CrashReporter and rethrown, so Room sees the migration
 * fail.
 */
package app.database.migration;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;

import analytics.event.Event.EventBuilder;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.analytics2.CrashReporter;
import app.level.config.GridTarget;

public final class Migration14To15 extends androidx.room.migration.Migration {

    // Adds the migration duration to the analytics event
    public static final class TimeUpdater extends kotlin.jvm.internal.Lambda<EventBuilder> implements kotlin.jvm.functions.Function1<EventBuilder, EventBuilder> {
        /**
         * Elapsed migration time in milliseconds, written into the event as its time parameter.
         */
        public final long time;

        public TimeUpdater(long time) {
            super(1);
            this.time = time;
        }

        /**
         * Takes the event builder and returns it with AnalyticsParam.time set to the stored
         * duration.
         */
        @Override
        @NotNull
        public final EventBuilder invoke(@NotNull EventBuilder builder) {
            EventBuilder builder2 = builder.set(AnalyticsParam.time, this.time);
            return builder2;
        }
    }

    public Migration14To15() {
        super(14, 15);
    }

    /**
     * Sends the app_room_migration event, passing a TimeUpdater so the event carries the duration
     * as its time parameter.
     */
    public final void recordDuration(long duration) {
        AnalyticsEvent.app_room_migration.send(new TimeUpdater(duration));
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        // Any exception is reported as non-fatal and rethrown, so the migration does not complete.
        try {
            // Start point for the measured duration; a run that throws never reaches the point
            // where the duration is recorded.
            long currentTimeMillis = System.currentTimeMillis();
            timber.log.Timber.v("DB. Migration 14 to 15 start");
            // Creates SeasonMedal only when it is missing, so the copy and drop below always have
            // a source table; on a database without it, zero rows are copied.
            database.execSQL("CREATE TABLE IF NOT EXISTS SeasonMedal ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'seasonId' INTEGER NOT NULL, 'date' TEXT NOT NULL, 'medal' TEXT NOT NULL)");
            database.execSQL("CREATE TABLE SeasonMedal_ ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'seasonId' INTEGER NOT NULL DEFAULT 0, 'date' TEXT NOT NULL DEFAULT '', 'medal' TEXT NOT NULL DEFAULT '')");
            // IFNULL maps a null seasonId to 0 and a null date or medal to '', values the NOT NULL
            // columns would otherwise reject; ids are copied unchanged.
            database.execSQL("INSERT INTO SeasonMedal_ (id, seasonId, date, medal) SELECT id, IFNULL(seasonId, 0), IFNULL(date, ''), IFNULL(medal, '') FROM SeasonMedal");
            database.execSQL("DROP TABLE SeasonMedal");
            database.execSQL("ALTER TABLE SeasonMedal_ RENAME TO SeasonMedal");
            // Checks for a target column; getColumnIndex reads the result's column names, so the
            // check also works when the table has no rows.
            Cursor cursor = database.query("SELECT * FROM SudokuGame LIMIT 0,1");
            cursor.moveToFirst();
            // The copy below selects target, so a database at version 14 without that column gets
            // it here first.
            if (cursor.getColumnIndex("target") == -1) {
                database.execSQL("ALTER TABLE SudokuGame ADD COLUMN target TEXT DEFAULT '" + GridTarget.BOARD.name() + '\'');
            }
            cursor.close();
            // After the rename, only the columns declared here exist, and the copy below must name
            // each of them.
            database.execSQL("CREATE TABLE SudokuGame_ ('seasonId' INTEGER NOT NULL DEFAULT 0, 'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'levelId' INTEGER NOT NULL DEFAULT 0, 'complexity' TEXT NOT NULL DEFAULT 'EASY', 'state' TEXT, 'time' INTEGER NOT NULL DEFAULT 0, 'lastPlayed' INTEGER NOT NULL DEFAULT 0, 'hintsLeft' INTEGER NOT NULL DEFAULT 0, 'cells' TEXT NOT NULL DEFAULT '', 'solution' TEXT NOT NULL DEFAULT '', 'dcDate' TEXT, 'target' TEXT NOT NULL DEFAULT '', 'commandStack' BLOB, 'attempt' INTEGER NOT NULL DEFAULT 0, 'mistakesLimit' INTEGER NOT NULL DEFAULT 0, 'mistakesCount' INTEGER NOT NULL DEFAULT 0, 'mistakesCountAll' INTEGER NOT NULL DEFAULT 0, 'score' INTEGER NOT NULL DEFAULT 0, 'scoreTime' INTEGER NOT NULL DEFAULT 0, 'trendId' TEXT, 'trendValue' TEXT, 'hintsUsed' INTEGER NOT NULL DEFAULT 0, 'hintsEnded' INTEGER NOT NULL DEFAULT 0, 'hintsZero' INTEGER NOT NULL DEFAULT 0, 'hintsAdd' INTEGER NOT NULL DEFAULT 0, 'pauses' INTEGER NOT NULL DEFAULT 0, 'erases' INTEGER NOT NULL DEFAULT 0, 'undoes' INTEGER NOT NULL DEFAULT 0, 'notesFilled' INTEGER NOT NULL DEFAULT 0, 'misclicks' INTEGER NOT NULL DEFAULT 0, 'pencilOn' INTEGER NOT NULL DEFAULT 0, 'pencilOff' INTEGER NOT NULL DEFAULT 0, 'rewardedCancel' INTEGER NOT NULL DEFAULT 0, 'rewardedWatch' INTEGER NOT NULL DEFAULT 0, 'countOfClicks' INTEGER NOT NULL DEFAULT 0, 'countOfClicksFi' INTEGER NOT NULL DEFAULT 0, 'zoomFieldAmount' INTEGER NOT NULL DEFAULT 0)");
            // The INSERT list and the SELECT list must match one to one, in order. IFNULL fills
            // each null with the declared default: a null complexity becomes 'EASY' and a null
            // target ''. state, dcDate, commandStack, trendId and trendValue stay nullable and are
            // copied as they are.
            database.execSQL("INSERT INTO SudokuGame_ (seasonId, id, levelId, complexity, state, time, lastPlayed, hintsLeft, cells, solution, dcDate, target, commandStack, attempt, mistakesLimit, mistakesCount, mistakesCountAll, score, scoreTime, trendId, trendValue, hintsUsed, hintsEnded, hintsZero, hintsAdd, pauses, erases, undoes, notesFilled, misclicks, pencilOn, pencilOff, rewardedCancel, rewardedWatch, countOfClicks, countOfClicksFi, zoomFieldAmount) SELECT IFNULL(seasonId, 0), id, IFNULL(levelId, 0), IFNULL(complexity, 'EASY'), state, IFNULL(time, 0), IFNULL(lastPlayed, 0), IFNULL(hintsLeft, 0), IFNULL(cells, ''), IFNULL(solution, ''), dcDate, IFNULL(target, ''), commandStack, IFNULL(attempt, 0), IFNULL(mistakesLimit, 0), IFNULL(mistakesCount, 0), IFNULL(mistakesCountAll, 0), IFNULL(score, 0), IFNULL(scoreTime, 0), trendId, trendValue, IFNULL(hintsUsed, 0), IFNULL(hintsEnded, 0), IFNULL(hintsZero, 0), IFNULL(hintsAdd, 0), IFNULL(pauses, 0), IFNULL(erases, 0), IFNULL(undoes, 0), IFNULL(notesFilled, 0), IFNULL(misclicks, 0), IFNULL(pencilOn, 0), IFNULL(pencilOff, 0), IFNULL(rewardedCancel, 0), IFNULL(rewardedWatch, 0), IFNULL(countOfClicks, 0), IFNULL(countOfClicksFi, 0), IFNULL(zoomFieldAmount, 0) FROM SudokuGame");
            database.execSQL("DROP TABLE SudokuGame");
            database.execSQL("ALTER TABLE SudokuGame_ RENAME TO SudokuGame");
            // Same create-if-missing and rebuild pattern as SeasonMedal. name is copied without
            // IFNULL under NOT NULL ON CONFLICT ABORT, so a null name makes the copy fail and the
            // migration throw.
            database.execSQL("CREATE TABLE IF NOT EXISTS TrendRecord ('name' TEXT PRIMARY KEY NOT NULL ON CONFLICT ABORT, 'valueNumeric' INTEGER NOT NULL, 'valueReal' REAL NOT NULL, 'valueString' TEXT, 'timePoint' INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE TrendRecord_ ('name' TEXT PRIMARY KEY NOT NULL ON CONFLICT ABORT, 'valueNumeric' INTEGER NOT NULL DEFAULT 0, 'valueReal' REAL NOT NULL DEFAULT 0, 'valueString' TEXT DEFAULT '', 'timePoint' INTEGER NOT NULL DEFAULT 0)");
            database.execSQL("INSERT INTO TrendRecord_ (name, valueNumeric, valueReal, valueString, timePoint) SELECT name, IFNULL(valueNumeric, 0), IFNULL(valueReal, 0), IFNULL(valueString, ''), IFNULL(timePoint, 0) FROM TrendRecord");
            database.execSQL("DROP TABLE TrendRecord");
            database.execSQL("ALTER TABLE TrendRecord_ RENAME TO TrendRecord");
            // GameLevel gets a composite primary key on id and complexity. The old table is read
            // without an IF NOT EXISTS guard, so it must already exist, and two old rows with the
            // same id and complexity stop the copy.
            database.execSQL("CREATE TABLE GameLevel_ ('id' INTEGER NOT NULL, 'complexity' TEXT  NOT NULL, 'data' TEXT  NOT NULL DEFAULT '', 'solution' TEXT  NOT NULL DEFAULT '', 'reserved' INTEGER  NOT NULL DEFAULT 0, 'isChecked' INTEGER  NOT NULL DEFAULT 0, PRIMARY KEY('id', 'complexity'))");
            database.execSQL("INSERT INTO GameLevel_ (id, complexity, data, solution, reserved, isChecked) SELECT IFNULL(id, 0), IFNULL(complexity, ''), IFNULL(data, ''), IFNULL(solution, ''), IFNULL(reserved, 0), IFNULL(isChecked, 0) FROM GameLevel");
            database.execSQL("DROP TABLE GameLevel");
            database.execSQL("ALTER TABLE GameLevel_ RENAME TO GameLevel");
            timber.log.Timber.v("DB. Migration 14 to 15 end");
            // Reached only when every statement succeeded. Example: a start of 1000 ms and an end
            // of 1450 ms records 450.
            recordDuration(System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e) {
            CrashReporter.reportNonFatal(e);
            throw e;
        }
    }
}
