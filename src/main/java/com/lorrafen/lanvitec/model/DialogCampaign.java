/*
 * Dialog campaign model that adds four texts to the Campaign base fields and extends every
 * Campaign override by appending them. In the parcel, the base fields come first, then title,
 * message, close text and action text. writeToParcel and the Parcel constructor must keep that
 * same order. Android rebuilds the object through CREATOR.
 */
package com.lorrafen.lanvitec.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A campaign shown as an alert dialog: title, message, an action (positive) button that opens the
 * click url and a close (negative) button. Never rewarded and never cached.
 */
public final class DialogCampaign extends Campaign {
    /**
     * Android finds this static field by name when unparcelling; createFromParcel delegates to the
     * package-private Parcel constructor below.
     */
    @NotNull
    public static final Parcelable.Creator<DialogCampaign> CREATOR = new Parcelable.Creator<DialogCampaign>() {
        @Override
        public DialogCampaign createFromParcel(Parcel in) {
            return new DialogCampaign(in);
        }

        @Override
        public DialogCampaign[] newArray(int size) {
            return new DialogCampaign[size];
        }
    };

    @NotNull
    public final String title;
    @NotNull
    public final String message;
    @NotNull
    public final String closeButtonText;
    @NotNull
    public final String actionButtonText;

    public DialogCampaign(int start, @NotNull String id, int interval, int count, @NotNull String appPackageName,
            @NotNull String clickUrl, @NotNull String impressionUrl, boolean rewarded, long duration,
            @NotNull String title, @NotNull String message, @NotNull String closeButtonText,
            @NotNull String actionButtonText) {
        super(start, id, interval, count, appPackageName, clickUrl, impressionUrl, rewarded, duration);
        this.title = title;
        this.message = message;
        this.closeButtonText = closeButtonText;
        this.actionButtonText = actionButtonText;
    }

    /**
     * super(in) consumes the base fields first, so the four reads below start right after
     * duration.
     */
    DialogCampaign(@NotNull Parcel in) {
        super(in);
        this.title = in.readString();
        this.message = in.readString();
        this.closeButtonText = in.readString();
        this.actionButtonText = in.readString();
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final String getMessage() {
        return message;
    }

    /**
     * Text of the action button, which opens the promoted app.
     */
    @NotNull
    public final String getPositiveButtonText() {
        return actionButtonText;
    }

    /**
     * Text of the close button.
     */
    @NotNull
    public final String getNegativeButtonText() {
        return closeButtonText;
    }

    /**
     * The texts are appended after the base fields so that the Parcel constructor's read order
     * matches.
     */
    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(closeButtonText);
        dest.writeString(actionButtonText);
    }

    /**
     * super.equals already returns false for null or another class, so when it returns true the
     * cast below cannot fail.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (!super.equals(other)) {
            return false;
        }
        DialogCampaign campaign = (DialogCampaign) other;
        return title.equals(campaign.title) && message.equals(campaign.message)
                && closeButtonText.equals(campaign.closeButtonText) && actionButtonText.equals(campaign.actionButtonText);
    }

    @Override
    public int hashCode() {
        // Combines the base hash with the four texts; every term comes from a field that equals
        // compares, so equal campaigns give equal hashes.
        return ((super.hashCode() * 31 + title.hashCode()) * 31 + message.hashCode()) * 31
                + closeButtonText.hashCode() * 7 + actionButtonText.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Drops the base string's closing parenthesis and closes it again after the extra fields,
        // giving e.g. "DialogCampaign(start=0, ..., duration=0, title=Hi, ...)".
        String base = super.toString();
        return base.substring(0, base.length() - 1) + ", title=" + title + ", message=" + message
                + ", closeButtonText=" + closeButtonText + ", actionButtonText=" + actionButtonText + ")";
    }
}
