/*
 * Maps an InfoConfig to a SeasonConfig and scales the event image by screen density; comboMedals
 * is kept only with exactly three entries, otherwise null is passed.
 */
@file:JvmName("InfoConfigMapperKt")

package app.level.config

import android.content.Context

fun InfoConfig.toInfoConfig(id: Int, cnt: Context): SeasonConfig {
    val scale = cnt.resources.displayMetrics.density
    return SeasonConfig(
        cnt,
        id,
        title,
        notifications,
        eventImage?.let { TileScalerKt.scaleTile(it, scale) },
        whatsNew,
        seasonInfoExtra,
        completed,
        medals,
        gold,
        silver,
        bronze,
        comboMedals?.toList()?.takeIf { it.size == 3 }?.toTypedArray()
    )
}
