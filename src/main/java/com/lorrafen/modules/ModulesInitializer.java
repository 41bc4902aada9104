/*
 * Runs module setup when Android creates this provider: onCreate hands the application context to
 * ModuleRegistry.instance.initialize. Every data method returns 0 or null, so the provider serves
 * no data.
 */
package com.lorrafen.modules;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.core.modules.ModuleRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Content provider that initializes the modules with the application context.
 */
public final class ModulesInitializer extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // With no context, initialization is skipped; the application context is passed so that
        // the registry gets the process-wide context rather than this component's own.
        if (context != null)
            ModuleRegistry.instance.initialize(context.getApplicationContext());
        // Reports a successful load even when initialization was skipped.
        return true;
    }

    @Override
    public int delete(@NotNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NotNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NotNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NotNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }
}
