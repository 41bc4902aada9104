/*
 * Room migration from schema 12 to 13 that adds a seasonId integer column to SudokuGame, with
 * existing rows defaulting to 0.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration12To13 extends androidx.room.migration.Migration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN seasonId INTEGER DEFAULT 0");
    }
}
