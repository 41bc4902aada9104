/*
 * Five stages that SeasonNotificationsDto.getByStage maps to notification entries.
 */
package app.level.config;

public enum NotificationStage {
    START,
    DAY_AFTER,
    FIVE_DAYS_BEFORE,
    THREE_DAYS_BEFORE,
    LAST_CHANCE
}
