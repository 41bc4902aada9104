/*
 * Room migration from schema version 9 to 10 that adds the nullable trendId and trendValue columns
 * to SudokuGame, leaving both null in existing rows.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            execSQL("ALTER TABLE SudokuGame ADD COLUMN trendId STRING DEFAULT NULL")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN trendValue STRING DEFAULT NULL")
        }
    }
}
