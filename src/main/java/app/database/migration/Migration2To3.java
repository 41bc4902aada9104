/*
 * Room migration from schema 2 to 3 that adds a commandStack blob and attempt and mistakesLimit
 * integers to SudokuGame. None has a default, so existing rows hold null.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration2To3 extends androidx.room.migration.Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN commandStack BLOB");
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN attempt INTEGER");
        database.execSQL("ALTER TABLE SudokuGame ADD COLUMN mistakesLimit INTEGER");
    }
}
