/*
 * Builds the analytics label for a game's difficulty: "dc_" plus the name when the game has a
 * challenge date, "se_" for a nonzero season, otherwise the bare name, lowercased with the US
 * locale.
 */
@file:JvmName("LogFormatKt")

package app.level.generator

import app.device.TextKt.isNonEmpty
import app.level.config.GameMulti
import java.util.Locale

fun GameMulti.toLogComplexity(): String {
    val text = when {
        // Dc обычное - dc_medium
        isNonEmpty(dcDate) -> "dc_${difficulty.name}"
        // Сезонное - se_medium
        seasonId != 0 -> "se_${difficulty.name}"
        // Остальное - medium, giant, easy
        else -> difficulty.name
    }
    return text.lowercase(Locale.US)
}
