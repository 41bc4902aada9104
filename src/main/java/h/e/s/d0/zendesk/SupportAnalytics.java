package h.e.s.d0.zendesk;

import org.jetbrains.annotations.NotNull;

/**
 * Defines all support screen analytics.
 */
public interface SupportAnalytics {

    /**
     * Track feedback opened.
     */
    public void trackFeedbackOpened();

    /**
     * Track a tap in the storage permission dialog.
     */
    public void trackStorageTap(@NotNull String button, boolean askAgain, boolean apply);

    /**
     * Track storage apply rationale.
     */
    public void trackStorageShowApply(int count);

    /**
     * Track storage show settings.
     */
    public void trackStorageShowSettings(int count);
}
