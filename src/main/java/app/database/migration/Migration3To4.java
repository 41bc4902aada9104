/*
 * Room migration from schema 3 to 4 that drops the DcMapping table, doing nothing if it is already
 * absent.
 */
package app.database.migration;

import org.jetbrains.annotations.NotNull;

public final class Migration3To4 extends androidx.room.migration.Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS DcMapping");
    }
}
