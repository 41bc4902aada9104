/*
 * Room migration from schema 7 to 8 that adds score and scoreTime to SudokuGame, both defaulting
 * to 0; scoreTime is declared with the type name LONG.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration7To8 extends androidx.room.migration.Migration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN score INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN scoreTime LONG DEFAULT 0");
    }
}
