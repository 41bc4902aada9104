/*
 * Room callback that writes a verbose log line when the database file is first created and each
 * time it is opened, after the base behaviour runs.
 */
package app.storage;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DbCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(@NotNull SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkParameterIsNotNull(supportSQLiteDatabase, "db");
        super.onCreate(supportSQLiteDatabase);
        timber.log.Timber.v("DB. created");
    }

    @Override
    public void onOpen(@NotNull SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkParameterIsNotNull(supportSQLiteDatabase, "db");
        super.onOpen(supportSQLiteDatabase);
        timber.log.Timber.v("DB. opened");
    }
}
