/*
 * Room migration from schema 10 to 11 that adds a pauses integer column to SudokuGame, with
 * existing rows defaulting to 0.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration10To11 extends androidx.room.migration.Migration {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN pauses INTEGER DEFAULT 0");
    }
}
