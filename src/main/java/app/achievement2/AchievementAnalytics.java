/*
 * Turns achievement reminder actions and achievement states into named analytics events and sends
 * them to the EventListener given at construction. The three reminder methods each send an event
 * that carries only its name, while logAchievement adds an id and a status.
 */
package app.achievement2;

import com.lorrafen.sudoku.achievement.Achievement;

import app.analytics.EventListener;
import analytics.event.Event;

import org.jetbrains.annotations.NotNull;

public final class AchievementAnalytics {
    public final EventListener analytics;

    public AchievementAnalytics(@NotNull EventListener analytics) {
        this.analytics = analytics;
    }

    public final void logReminderShown() {
        new Event.EventBuilder("achievement_reminder_show", null, 2, null).toEvent().send(analytics);
    }

    public final void logReminderClaim() {
        new Event.EventBuilder("achievement_reminder_claim", null, 2, null)
            .toEvent().send(analytics);
    }

    public final void logReminderLater() {
        new Event.EventBuilder("achievement_reminder_later", null, 2, null).toEvent().send(analytics);
    }

    public final void logAchievement(@NotNull Achievement achievement) {
        Event.EventBuilder builder = new Event.EventBuilder("achievement_info", null, 2, null);
        builder.put("id", achievement.getId());
        // States up to 1 count as not yet completed
        builder.put("status",
            achievement.getState() <= 1 ? "progress" : "complete");
        // Example: an achievement in state 1 is sent as "progress", and one in state 2 or higher
        // is sent as "complete".
        builder.toEvent().send(analytics);
    }
}
