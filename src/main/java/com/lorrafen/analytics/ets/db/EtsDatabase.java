package com.lorrafen.analytics.ets.db;

import androidx.room.RoomDatabase;

import h.e.c.l.mapping.batching.EventDao;

import org.jetbrains.annotations.NotNull;

/**
 * Room database of the ETS events waiting to be sent (one table, events). EtsDatabase_Impl builds
 * the dao on the first call and returns the same instance afterwards.
 */
public abstract class EtsDatabase extends RoomDatabase {
    @NotNull
    public abstract EventDao eventDao();
}
