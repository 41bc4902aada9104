/*
 * Room migration from schema 15 to 16 that creates the Achievement table, keyed by a text id. Its
 * name, category, points, position, target, progress, state and date columns are all NOT NULL and
 * have no defaults.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

import app.analytics2.CrashReporter;

public final class Migration15To16 extends androidx.room.migration.Migration {
    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        try {
            // IF NOT EXISTS keeps an already present table from failing. Other errors are
            // reported and rethrown.
            database.execSQL("CREATE TABLE IF NOT EXISTS Achievement (`id` TEXT PRIMARY KEY NOT NULL, `resName` TEXT NOT NULL, `category` TEXT NOT NULL, `points` INTEGER NOT NULL, `position` INTEGER NOT NULL, `target` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `state` INTEGER NOT NULL, `date` TEXT NOT NULL)");
        } catch (Exception e) {
            CrashReporter.reportNonFatal(e);
            throw e;
        }
    }
}
