/*
 * Room migration from schema 16 to 17 that adds a non-null type column to SudokuGame and rebuilds
 * GameLevel down to its id and complexity key. The type default comes from the constructor, so
 * every existing game row receives that value.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

import app.analytics2.CrashReporter;

public final class Migration16To17 extends androidx.room.migration.Migration {
    /**
     * Text placed between single quotes as the SQL default of the new type column.
     */
    public final String defaultGameType;

    public Migration16To17(@NotNull String defaultGameType) {
        super(16, 17);
        this.defaultGameType = defaultGameType;
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            database.execSQL("ALTER TABLE SudokuGame ADD COLUMN type TEXT NOT NULL DEFAULT '" + this.defaultGameType + '\'');
            database.execSQL("CREATE TABLE GameLevel_ ('id' INTEGER NOT NULL, 'complexity' TEXT  NOT NULL, PRIMARY KEY('id', 'complexity'))");
            // Only id and complexity survive; data, solution, reserved and isChecked are not
            // copied, and nulls become 0 and ''.
            database.execSQL("INSERT INTO GameLevel_ (id, complexity) SELECT IFNULL(id, 0), IFNULL(complexity, '') FROM GameLevel");
            database.execSQL("DROP TABLE GameLevel");
            database.execSQL("ALTER TABLE GameLevel_ RENAME TO GameLevel");
        } catch (Exception e) {
            // Errors are reported as non-fatal and rethrown so the migration does not complete.
            CrashReporter.reportNonFatal(e);
            throw e;
        }
    }
}
