package app.level.config

import android.content.Context

fun InfoConfig.toInfoConfig(id: Int, cnt: Context): SeasonConfig {
    val scale = cnt.resources.displayMetrics.density
    // Image tiles are scaled by screen density; comboMedals is kept only when it has exactly three
    // entries, otherwise null.
    return SeasonConfig(
        cnt = cnt,
        id = id,
        title = title,
        notifications = notifications,
        eventImage = eventImage?.scaleTile(scale),
        whatsNew = whatsNew,
        seasonInfoExtra = seasonInfoExtra,
        completed = completed,
        medals = medals,
        gold = gold,
        silver = silver,
        bronze = bronze,
        comboMedals = comboMedals?.toList()?.takeIf { it.size == 3 }?.toTypedArray()
    )
}
