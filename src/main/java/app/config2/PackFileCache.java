/*
 * Decides whether a season's asset pack is present by listing the season's asset folder and
 * checking that it holds a JSON file for each config type, then caches the answer per season id.
 * isPackAvailable builds the folder from SeasonPaths and asks resolveFile for each type's
 * file-name postfix. A second cache of up to 15 objects and a pack count are exposed as shared
 * static state for other callers.
 */
package app.config2;

import android.content.Context;
import android.util.LruCache;

import app.promo.abtest.LiveOpsSegments;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackFileCache {
    /**
     * Up to 50 season ids map to their last computed availability; once it is full, the least
     * recently used entry is evicted.
     */
    public static final LruCache<Integer, Boolean> availabilityCache;
    @NotNull
    public static final LruCache<Integer, Object> objectCache;
    /**
     * Set once in the static block to the number of config types plus one, for example 4 if there
     * are 3 types.
     */
    public static final int packCount;
    public static final PackFileCache INSTANCE;

    public final boolean isPackAvailable(@NotNull Context context, int seasonId, @Nullable EntryPoint entryPoint) {
        try {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The key is the season id alone, so a later call for the same id with a different
            // entry point returns the first answer.
            Boolean cache = availabilityCache.get(seasonId);
            boolean result = false;
            if (cache != null) {
                return cache;
            } else {
                // A null listing skips the check, and false is then cached for this season.
                String[] files = context.getAssets().list(SeasonPaths.getSeasonPath(entryPoint, seasonId));
                if (files != null) {
                    ConfigType[] configTypes = ConfigType.values();
                    int count = configTypes.length;

                    // The pack is available only when every config file is present.
                    result = true;
                    for (int index = 0; index < count; ++index) {
                        ConfigType packFile = configTypes[index];
                        // Calls through INSTANCE rather than this, but both refer to the single
                        // shared object.
                        String postfix = INSTANCE.resolveFile(context, packFile, seasonId, entryPoint);
                        Intrinsics.checkExpressionValueIsNotNull(files, "files");
                        // The loop stops at the first config file missing from the folder listing.
                        if (!ArraysKt.contains(files, packFile.jsonFileName(postfix))) {
                            result = false;
                            break;
                        }
                    }
                }

                // False answers are cached too, so a season with no pack is not listed again until
                // its entry is evicted.
                availabilityCache.put(seasonId, result);
                return result;
            }
        } catch (Throwable throwable) {
            // Any exception, including the IOException from AssetManager.list, propagates
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @NotNull
    public final String resolveFile(@NotNull Context context, @NotNull ConfigType packFile, int seasonId, @Nullable EntryPoint entryPoint) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(packFile, "packFile");
        // Only the game config of a postcard entry point gets a postfix, taken from the live-ops
        // segment for that season; every other pair uses an empty postfix.
        return entryPoint == EntryPoint.POSTCARD && packFile == ConfigType.GAME_CONFIG ? LiveOpsSegments.getConfigPostfix(context, seasonId) : "";
    }

    @NotNull
    public final LruCache<Integer, Object> getObjectCache() {
        return objectCache;
    }

    public final int getPackCount() {
        return packCount;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        PackFileCache instance = new PackFileCache();
        INSTANCE = instance;
        availabilityCache = new LruCache<>(50);
        objectCache = new LruCache<>(15);
        packCount = ((Object[])ConfigType.values()).length + 1;
    }
}
