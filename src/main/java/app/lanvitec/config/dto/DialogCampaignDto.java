/*
 * Extends the shared campaign fields with the four texts of a dialog campaign. The constructor
 * hands the first seven arguments to CampaignDto unchanged and stores the rest, and the getters
 * only read them back.
 */
package app.lanvitec.config.dto;

import org.jetbrains.annotations.Nullable;

/**
 * A campaign of type "dialog": an alert with title, message, close and action button texts.
 */
public final class DialogCampaignDto extends CampaignDto {
    @Nullable
    public final String title;
    @Nullable
    public final String message;
    @Nullable
    public final String closeButtonText;
    @Nullable
    public final String actionButtonText;

    public DialogCampaignDto(@Nullable String id, @Nullable Integer start, @Nullable Integer interval,
            @Nullable Integer count, @Nullable String appPackageName, @Nullable String clickUrl,
            @Nullable String impressionUrl, @Nullable String title, @Nullable String message,
            @Nullable String closeButtonText, @Nullable String actionButtonText) {
        // The argument order must match CampaignDto's constructor exactly. Several neighbouring
        // parameters share a type, so a swap such as clickUrl with impressionUrl would still
        // compile.
        super(id, start, interval, count, appPackageName, clickUrl, impressionUrl);
        this.title = title;
        this.message = message;
        this.closeButtonText = closeButtonText;
        this.actionButtonText = actionButtonText;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final String getCloseButtonText() {
        return closeButtonText;
    }

    @Nullable
    public final String getActionButtonText() {
        return actionButtonText;
    }
}
