/*
 * Single Room migration from schema 5 straight to 7 that adds mistakesCount and mistakesCountAll
 * integer columns to SudokuGame, both defaulting to 0.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration5To7 extends androidx.room.migration.Migration {
    public Migration5To7() {
        super(5, 7);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN mistakesCount INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN mistakesCountAll INTEGER DEFAULT 0");
    }
}
