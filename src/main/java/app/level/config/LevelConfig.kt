/*
 * Loads a season's medal-group JSON from app assets, caches the parsed DTO and maps it to a
 * LevelConfig that holds per-tier medals and difficulty lists. Factory.load resolves the config
 * type and file path, and checks PackFileCache.objectCache under a key built from the season and
 * the type. Only on a cache miss does it open the asset and parse it with Gson. The resulting
 * LevelConfig turns a difficulty list into map points through createStates, and answers medal
 * lookups through starFor and isGold.
 */
package app.level.config

import android.content.Context
import app.analytics2.CrashReporter
import app.config.external.SeasonalEvent
import app.config2.ConfigType
import app.config2.EntryPoint
import app.config2.PackFileCache
import app.config2.SeasonPaths
import app.event.progress.EventLevelLauncher
import app.level.generator.Difficulty
import app.level.generator.ThemeMedal
import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * stars is searched by point count in starFor, and createStates picks one of the four complexity
 * arrays by the requested length.
 */
class LevelConfig(
    value: Int,
    val stars: Array<ThemeMedal?>?,
    val defaultComplexities: Array<Difficulty>?,
    val complexitiesLevel2: Array<Difficulty>?,
    val complexitiesLevel3: Array<Difficulty>?,
    val complexitiesLevel4: Array<Difficulty>?
) : Numbered(value)
{

    companion object Factory
    {
        fun load(cnt: Context, seasonId: Int, entryPoint: EntryPoint?): LevelConfig?
        {
            // Chooses the config type by comparing the DTO class with known config classes. If
            // nothing matches, a non-fatal is logged and the type stays null, so nothing is loaded
            // and load returns null.
            val configType = when
            {
                SeasonBriefDto::class == MedalGroupsDto::class -> ConfigType.BRIEF
                MedalGroupsDto::class == MedalGroupsDto::class || MedalGroupsDto::class == GameConfig::class -> ConfigType.GAME_CONFIG
                MedalGroupsDto::class == InfoConfig::class -> ConfigType.INFO_CONFIG
                MedalGroupsDto::class == ThemeDto::class || MedalGroupsDto::class == SkinDto::class -> ConfigType.MAP_CONFIG
                MedalGroupsDto::class == TimerConfig::class -> ConfigType.TIMER_CONFIG
                else ->
                {
                    CrashReporter.logNonFatal("Unresolved dto config ${MedalGroupsDto::class.java.simpleName}")
                    null
                }
            }
            val json: MedalGroupsDto? = if(configType != null)
            {
                // The cache key combines season and type. For example, season 3 with packCount 5
                // and ordinal 1 gives 16. Keys stay distinct per pair only while the ordinal is
                // below packCount.
                var k = seasonId * PackFileCache.packCount + configType.ordinal
                var jsonDto: MedalGroupsDto? = PackFileCache.objectCache[k] as? MedalGroupsDto
                if(jsonDto == null)
                {
                    val filePath = PackFileCache.INSTANCE.resolveFile(cnt, configType, seasonId, entryPoint)
                    try
                    {
                        val fname = configType.jsonFileName(filePath)
                        timber.log.Timber.v("open season $fname: $seasonId")
                        cnt.assets.open(SeasonPaths.getSeasonPath(entryPoint, seasonId) + "/" + fname).use { inp ->
                            val reader = InputStreamReader(inp)
                            jsonDto = Gson().fromJson(reader, MedalGroupsDto::class.java)
                            PackFileCache.objectCache.put(k, jsonDto)
                        }
                    }
                    catch(ex: Exception)
                    {
                        // A failed open or parse is reported and nothing is cached, so the next
                        // call for the same key reads the asset again.
                        CrashReporter.reportNonFatal(ex)
                        jsonDto = null
                    }
                }
                jsonDto
            }
            else
            {
                null
            }
            return json?.let { MedalGroupsMapperKt.mapGroups(it, seasonId) }
        }

        // A null event gives null; otherwise the event's id and type are used as the season and
        // the entry point.
        fun loadFor(cnt: Context, v: SeasonalEvent?) = if(v == null) null else load(cnt, v.id, v.type)
    }

    fun createStates(len: Int, levelProvider: EventLevelLauncher): Array<MapPointDto>?
    {
        // Lengths 2, 3 and 4 pick their own list. Any other length, including 0 or 1, falls back
        // to the default list.
        val em: Array<Difficulty>? = when(len)
        {
            2 -> complexitiesLevel2
            3 -> complexitiesLevel3
            4 -> complexitiesLevel4
            else -> defaultComplexities
        }
        if(em != null && em.isNotEmpty())
        {
            val t: MutableList<MapPointDto> = ArrayList(em.size)
            for(e in em)
            {
                // The provider is asked once per difficulty, in list order.
                val levelIndex = levelProvider.nextLevelIndex(e)
                val placeholderLevelResId = BitmapUtils.targetForSize(value)
                val item = MapPointDto(levelIndex, e, placeholderLevelResId)
                t.add(item)
            }
            return t.toTypedArray()
        }
        else
        {
            // A null or empty list is logged and yields null rather than an empty array.
            CrashReporter.logNonFatal("Wrong dto, complexities = " + em?.joinToString())
        }
        return null
    }

    fun starFor(points: Int): ThemeMedal?
    {
        var mchar: ThemeMedal? = null
        if(stars != null)
        {
            // Scans down from index min(points, size) - 1 for the nearest non-null medal. With
            // stars [A, null, C], 5 points give C, and 2 points skip the null to give A. Zero or
            // negative points leave the loop empty and return null.
            for(i in points.coerceAtMost(stars.size) - 1 downTo 0)
            {
                val c = stars[i]
                if(c != null)
                {
                    mchar = c
                    break
                }
            }
        }
        return mchar
    }

    /**
     * True when the nearest non-null medal found by starFor is a gold tier of any theme.
     */
    fun isGold(pos: Int): Boolean = starFor(pos)?.isGold() == true
}
