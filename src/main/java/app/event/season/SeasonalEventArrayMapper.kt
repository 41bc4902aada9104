/*
 * Turns the seasonal events of an optional external config into an array, with one mapped
 * SeasonalEvent per entry, or an empty array when absent.
 */
package app.event.season

import app.config.external.SeasonalEvent
import app.events.dto.ExternalConfigDto

class SeasonalEventArrayMapper(private val mapper: SeasonalEventMapper = SeasonalEventMapper()) {

    fun toEvents(config: ExternalConfigDto?): kotlin.Array<SeasonalEvent> {
        return config?.seasonalEvents?.map { event ->
            mapper.toSeasonalEvent(event)
        }?.toTypedArray() ?: arrayOf()
    }
}
