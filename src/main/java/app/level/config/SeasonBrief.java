/*
 * Describes a season's brief (version, name, entry point) and loads one for a seasonal event.
 * loadBrief first picks a config type for the DTO class. It then checks a shared object cache
 * keyed by event id and config type. On a cache miss it opens the JSON asset in the season's
 * folder, parses it with Gson, stores the result in the cache and maps it into a SeasonBrief. A
 * read or parse failure is reported as non-fatal and gives null rather than an exception.
 */
package app.level.config;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;

import app.config2.ConfigType;
import app.config2.EntryPoint;
import app.config2.PackFileCache;
import app.config2.SeasonPaths;
import app.config.external.SeasonalEvent;
import app.analytics2.CrashReporter;

import kotlin.reflect.KClass;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonBrief {

    public static final Companion Companion = new Companion(null);
    /**
     * Defaults to 0 when built through the no-argument constructor.
     */
    public final int version;
    /**
     * The only mutable field, because loadBrief overwrites the mapped name for one event id.
     */
    @Nullable
    public String name;
    @Nullable
    public final EntryPoint type;

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String str) {
        this.name = str;
    }

    public SeasonBrief(int version2, @Nullable String str, @Nullable EntryPoint type2) {
        this.version = version2;
        this.name = str;
        this.type = type2;
    }

    // Default-arguments constructor: each set bit of the mask selects the default value
    public SeasonBrief(int i, String str, EntryPoint entryPoint, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the no-argument constructor passes mask 7 (bits 1, 2 and 4 all set), giving
        // version 0, a null name and a null type. Mask 2 alone would keep the given version and
        // type but null the name.
        this((i2 & 1) != 0 ? 0 : i, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : entryPoint);
    }

    public SeasonBrief() {
        this(0, null, null, 7, null);
    }

    @Nullable
    public static final SeasonBrief loadBrief(@NotNull Context context, @Nullable SeasonalEvent seasonalEvent) {
        // Static entry point that forwards to the companion, so Java callers need not go through
        // Companion.
        return Companion.loadBrief(context, seasonalEvent);
    }

    public static final class Companion {
        public Companion() {
        }

        @Nullable
        public final SeasonBrief loadBrief(@NotNull Context context, @Nullable SeasonalEvent seasonalEvent) {
            // A null context fails here. A null seasonalEvent skips all loading and returns null.
            Intrinsics.checkParameterIsNotNull(context, "cnt");
            SeasonBrief seasonBrief = null;
            if (seasonalEvent != null) {
                PackFileCache packFileCache = PackFileCache.INSTANCE;
                int eventId = seasonalEvent.getId();
                EntryPoint eventType = seasonalEvent.getType();
                // Resolve which pack file holds this DTO type
                KClass dtoClass = Reflection.getOrCreateKotlinClass(SeasonBriefDto.class);
                ConfigType configType;
                if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(SeasonBriefDto.class))) {
                    configType = ConfigType.BRIEF;
                } else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(MedalGroupsDto.class)) || Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(GameConfig.class))) {
                    configType = ConfigType.GAME_CONFIG;
                } else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(InfoConfig.class))) {
                    configType = ConfigType.INFO_CONFIG;
                } else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(ThemeDto.class)) || Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(SkinDto.class))) {
                    configType = ConfigType.MAP_CONFIG;
                } else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(TimerConfig.class))) {
                    configType = ConfigType.TIMER_CONFIG;
                } else {
                    CrashReporter.logNonFatal("Unresolved dto config " + SeasonBriefDto.class.getSimpleName());
                    configType = null;
                }
                SeasonBriefDto seasonBriefDto;
                if (configType != null) {
                    // Cache key is packCount * eventId + ordinal, which gives each event a block
                    // of packCount slots, one per config type. For example, packCount 5, eventId 3
                    // and ordinal 0 give key 15. Keys stay distinct only while every ordinal is
                    // below getPackCount().
                    int id = (packFileCache.getPackCount() * eventId) + configType.ordinal();
                    Object obj = packFileCache.getObjectCache().get(id);
                    // An entry of another type under this key counts as a miss, which avoids a
                    // ClassCastException.
                    if (!(obj instanceof SeasonBriefDto)) {
                        obj = null;
                    }
                    seasonBriefDto = (SeasonBriefDto) obj;
                    if (seasonBriefDto == null) {
                        // The resolved name is turned into a JSON file name. The asset path is
                        // then the season folder for this type and id, plus '/', plus that name.
                        String resolveFile = packFileCache.resolveFile(context, configType, eventId, eventType);
                        try {
                            String jsonFileName = configType.jsonFileName(resolveFile);
                            timber.log.Timber.v("open season " + jsonFileName + ": " + eventId);
                            InputStream open = context.getAssets().open(SeasonPaths.getSeasonPath(eventType, eventId) + '/' + jsonFileName);
                            try {
                                seasonBriefDto = new Gson().fromJson(new InputStreamReader(open), SeasonBriefDto.class);
                                // The cache is written only after parsing returns, so a failed
                                // load leaves no entry and the next call tries again.
                                packFileCache.getObjectCache().put(id, seasonBriefDto);
                            } catch (Throwable th) {
                                // On an error the stream is closed with the error attached, then
                                // the error is rethrown to the outer catch.
                                CloseableKt.closeFinally(open, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(open, null);
                        } catch (Exception e) {
                            // Any Exception from resolving, opening, parsing or closing is
                            // reported and treated as "no brief".
                            CrashReporter.reportNonFatal(e);
                            seasonBriefDto = null;
                        }
                    }
                } else {
                    seasonBriefDto = null;
                }
                if (seasonBriefDto != null) {
                    // The mapper may return null, in which case the method returns null.
                    SeasonBrief mapped = SeasonBriefMapper.mapSeasonBrief(seasonBriefDto);
                    if (mapped != null) {
                        // Only the event with id 1000000 has its mapped name replaced by the fixed
                        // string "liveops_map_start".
                        if (seasonalEvent.getId() == 1000000) {
                            mapped.setName("liveops_map_start");
                        }
                        seasonBrief = mapped;
                    }
                }
            }
            return seasonBrief;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof SeasonBrief) {
                SeasonBrief seasonBrief = (SeasonBrief) obj;
                // All three fields must match. Two null names or two null types count as equal.
                if (this.version == seasonBrief.version && Intrinsics.areEqual(this.name, seasonBrief.name) && Intrinsics.areEqual(this.type, seasonBrief.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: version 2 with a null name and null type gives (2*31 + 0)*31 + 0 = 1922.
        int i = this.version * 31;
        String str = this.name;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        EntryPoint entryPoint = this.type;
        if (entryPoint != null) {
            i2 = entryPoint.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    @NotNull
    public String toString() {
        return "SeasonBrief(version=" + this.version + ", name=" + this.name + ", type=" + this.type + ")";
    }
}
