/*
 * Builds per-chunk grids of level cells for a seasonal event and loads the event's game config
 * from assets. buildLevelGrid takes the range array for a type from getCellsForType. It expands
 * each chunk's per-difficulty counts into a shuffled list, asks the launcher for a level index per
 * cell, and then numbers every cell across chunks. loadFromAssets resolves a config type and
 * checks an object cache keyed by event id and type. On a miss it parses the JSON asset with Gson
 * and caches the parsed object.
 */
package app.level.config

import android.content.Context
import app.analytics2.CrashReporter
import app.config.external.SeasonalEvent
import app.config2.ConfigType
import app.config2.PackFileCache
import app.config2.SeasonPaths
import app.event.progress.EventLevelLauncher
import app.level.generator.Difficulty
import com.google.gson.Gson
import java.io.InputStreamReader
import kotlin.reflect.KClass

/** Describes how many cells in a chank */
class LevelRangeConfig(
    type: Int,
    val typeOneRanges: Array<BoardSizeDto?>?,
    val typeTwoRanges: Array<BoardSizeDto?>?,
    val typeThreeRanges: Array<BoardSizeDto?>?,
    val typeFourRanges: Array<BoardSizeDto?>?
) : Numbered(type) {
    /**
     * Returns null when the type has no ranges, or when any non-null chunk is malformed; map is
     * inline, so the return inside the lambda exits this whole function. Null chunks stay null in
     * the result.
     */
    fun buildLevelGrid(type: Int, levelProvider: EventLevelLauncher): Array<Array<GridCellDto>?>? {
        val rangeDto = getCellsForType(type) ?: return null

        val grid = rangeDto
            .map { dto ->
                dto ?: return@map null
                val ranges = dto.complexityRanges ?: run {
                    CrashReporter.logNonFatal("Wrong dto, complexityRanges = ${dto.complexityRanges}")
                    return null
                }
                // A chunk's counts must add up to its area; for example, counts [3,2,1] need an
                // area of 6.
                if (ranges.sum() != dto.area) {
                    CrashReporter.logNonFatal("Wrong dto complexityRanges.sum = ${ranges.sum()}, grid size = ${dto.area}")
                    return null
                }
                val list = mutableListOf<Difficulty>()
                val difficulties = Difficulty.values()
                // The count at index i belongs to the i-th Difficulty value, so [2,1] gives two
                // cells of the first difficulty and one of the second before shuffling. ranges may
                // hold no more entries than Difficulty has values.
                ranges.mapIndexed { index, count -> difficulties[index] to count }
                    .forEach { (complexityLevel, count) ->
                        repeat(count) { list.add(complexityLevel) }
                    }
                list.shuffle()

                // nextLevelIndex is called once per cell in shuffled order, so the launcher hands
                // out indexes in that order.
                list.map { difficulty ->
                    GridCellDto(
                        levelProvider.nextLevelIndex(difficulty),
                        difficulty,
                        BitmapUtils.targetForSize(value),
                        0,
                        0f
                    )
                }.toTypedArray()
            }
            .toTypedArray()
        // Cells are numbered consecutively across the whole grid, starting from 1
        var num = 0
        // Null chunks are skipped and use up no numbers; chunks of 4 and 3 cells get 1–4 and 5–7.
        grid.forEach { list ->
            list?.forEach { cell ->
                cell.globalNum = ++num
            }
        }
        return grid
    }

    fun getCellsForType(type: Int): Array<BoardSizeDto?>? {
        return when (type) {
            1 -> typeOneRanges
            2 -> typeTwoRanges
            3 -> typeThreeRanges
            4 -> typeFourRanges
            else -> null
        }
    }

    companion object Factory {
        fun loadFromAssets(cnt: Context, event: SeasonalEvent?): LevelRangeConfig? {
            event ?: return null
            val id = event.id
            val type = event.type
            val configClass: KClass<*> = GameConfig::class
            // configClass is fixed to GameConfig here, so this branch always resolves to
            // GAME_CONFIG.
            val configType = when {
                configClass == SeasonBriefDto::class -> ConfigType.BRIEF
                configClass == MedalGroupsDto::class || configClass == GameConfig::class -> ConfigType.GAME_CONFIG
                configClass == InfoConfig::class -> ConfigType.INFO_CONFIG
                configClass == ThemeDto::class || configClass == SkinDto::class -> ConfigType.MAP_CONFIG
                configClass == TimerConfig::class -> ConfigType.TIMER_CONFIG
                else -> {
                    CrashReporter.logNonFatal("Unresolved dto config " + GameConfig::class.java.simpleName)
                    null
                }
            }
            val config: GameConfig? = if (configType != null) {
                // Cached configs are keyed by event id and config type
                val key = PackFileCache.packCount * id + configType.ordinal
                // The as? cast treats a cached object of another class as a miss and reloads it.
                PackFileCache.objectCache.get(key) as? GameConfig ?: run {
                    val path = PackFileCache.INSTANCE.resolveFile(cnt, configType, id, type)
                    try {
                        val fileName = configType.jsonFileName(path)
                        timber.log.Timber.v("open season $fileName: $id")
                        // The stream is closed by use; an open or parse failure is reported and
                        // returns null without adding a cache entry.
                        cnt.assets.open(SeasonPaths.getSeasonPath(type, id) + "/" + fileName).use { stream ->
                            val loaded = Gson().fromJson(InputStreamReader(stream), GameConfig::class.java)
                            PackFileCache.objectCache.put(key, loaded)
                            loaded
                        }
                    } catch (e: Exception) {
                        CrashReporter.reportNonFatal(e)
                        null
                    }
                }
            } else {
                null
            }
            return config?.let { SeasonItemMapKt.toItem(it, id) }
        }
    }
}
