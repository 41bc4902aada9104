/*
 * Room migration from schema 1 to 2 that adds lastPlayed and dcDate to SudokuGame, then backfills
 * lastPlayed. Completed games get timestamps counted back from the current time; unfinished ones
 * get 0.
 */
package app.database.migration;

import android.database.Cursor;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public final class Migration1To2 extends androidx.room.migration.Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN lastPlayed INTEGER");
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN dcDate TEXT");
        // Selects at most 21 completed games with no lastPlayed, highest ids first; only the id
        // column is read.
        Cursor cursor = database.query("SELECT id,lastPlayed,state FROM SudokuGame WHERE state = 'COMPLETED' AND lastPlayed IS NULL ORDER BY id DESC LIMIT 21");
        Calendar calendar = Calendar.getInstance();
        int count = cursor.getCount();
        // Spread the latest completed games over past days, three games per day
        for (int i = 0; i < count; i++) {
            // The calendar steps back a day at i = 0, 3, 6 and so on. Rows 0 to 2 get one day back
            // and rows 3 to 5 two days back; 21 rows reach seven days back.
            if (i % 3 == 0) {
                calendar.add(5, -1);
            }
            cursor.moveToPosition(i);
            int id = cursor.getInt(0);
            database.execSQL("UPDATE SudokuGame SET lastPlayed = " + calendar.getTimeInMillis() + " WHERE id = " + id);
        }
        cursor.close();
        // The loop's rows are no longer null, so this catches only the remaining completed games,
        // one day before the last batch. With 5 rows, the loop ends at two days back and the rest
        // get three.
        calendar.add(5, -1);
        database.execSQL("UPDATE SudokuGame SET lastPlayed = " + calendar.getTimeInMillis() + " WHERE state = 'COMPLETED' AND lastPlayed IS NULL");
        // Unfinished games get 0 rather than null.
        database.execSQL("UPDATE SudokuGame SET lastPlayed = 0 WHERE state != 'COMPLETED' AND lastPlayed IS NULL");
    }
}
