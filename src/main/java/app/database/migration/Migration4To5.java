/*
 * Room migration from schema 4 to 5 that adds a chain integer column to SudokuGame, with existing
 * rows defaulting to 0.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration4To5 extends androidx.room.migration.Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN chain INTEGER DEFAULT 0");
    }
}
