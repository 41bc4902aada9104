/*
 * Lists the config kinds; jsonFileName joins the lowercased name, the postfix and ".json", so
 * BRIEF with "_x" gives "brief_x.json".
 */
package app.config2

import java.util.Locale

enum class ConfigType {
    BRIEF,
    GAME_CONFIG,
    INFO_CONFIG,
    MAP_CONFIG,
    TIMER_CONFIG  ;

    fun jsonFileName( postfix: String ): String {
        return name.toLowerCase(Locale.US) + postfix +".json"
    }
}
