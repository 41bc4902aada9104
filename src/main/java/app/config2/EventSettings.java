/*
 * Declares persisted flags for an event's popups and lifecycle. Every flag here has a setter, but
 * only the complete-popup and finish-event flags also have getters.
 */
package app.config2;

public interface EventSettings {
    void setCompletePopupShown(boolean z);

    boolean isCompletePopupShown();

    void setSeasonWelcomeShown(boolean z);

    void setFinishEventSent(boolean z);

    void setSeasonWelcome12Shown(boolean z);

    void setEventStarted(boolean z);

    boolean isFinishEventSent();

    void setUniversalWelcomeShown(boolean z);
}
