/*
 * Room migration from schema 13 to 14 that adds a target text column to SudokuGame. Its default is
 * the name of GridTarget.BOARD, so existing rows read as that target.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

import app.level.config.GridTarget;

public final class Migration13To14 extends androidx.room.migration.Migration {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN target TEXT DEFAULT '" + GridTarget.BOARD.name() + '\'');
    }
}
