package app.storage;

import g.a0.RoomDatabase;

import g.c0.a.SupportSQLiteDatabase;

import k.x.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Logs database creation and every open, after the superclass handler has run.
 */
public final class DbCallback extends RoomDatabase.Callback {
    @Override
    public void a(@NotNull SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.f(supportSQLiteDatabase, "db");
        super.a(supportSQLiteDatabase);
        o.a.a.g("DB. created");
    }

    @Override
    public void c(@NotNull SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.f(supportSQLiteDatabase, "db");
        super.c(supportSQLiteDatabase);
        o.a.a.g("DB. opened");
    }
}
