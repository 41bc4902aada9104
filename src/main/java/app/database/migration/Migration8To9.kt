/*
 * Room migration from schema version 8 to 9 that adds fourteen counter columns to the SudokuGame
 * table, one ALTER TABLE statement each, since SQLite's ADD COLUMN takes a single column. Every
 * column is INTEGER with DEFAULT 0, so games saved before the upgrade read zero for each counter.
 */
package app.database.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Column names and types must match what Room expects for SudokuGame at version 9, or
            // its schema check after the migration fails.
            execSQL("ALTER TABLE SudokuGame ADD COLUMN hintsUsed INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN hintsEnded INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN hintsZero INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN hintsAdd INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN erases INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN undoes INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN notesFilled INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN misclicks INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN pencilOn INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN pencilOff INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN rewardedCancel INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN rewardedWatch INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN countOfClicks INTEGER DEFAULT 0")
            execSQL("ALTER TABLE SudokuGame ADD COLUMN countOfClicksFi INTEGER DEFAULT 0")
        }
    }
}
