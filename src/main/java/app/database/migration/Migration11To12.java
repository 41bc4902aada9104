/*
 * Room migration from schema 11 to 12 that adds a zoomFieldAmount integer column to SudokuGame,
 * with existing rows defaulting to 0.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration11To12 extends androidx.room.migration.Migration {
    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN zoomFieldAmount INTEGER DEFAULT 0");
    }
}
