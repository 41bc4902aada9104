/*
 * Concrete HtmlCampaign for the "playable" type. It adds no fields and only supplies constructors
 * and the CREATOR that rebuilds this exact class from a parcel. Because Campaign.equals compares
 * classes, it never equals a WebCampaign with the same values.
 */
package com.lorrafen.lanvitec.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

/**
 * A campaign of type "playable" in the config: a web page (campaignUrl) shown in the promo WebView.
 */
public final class PlayableCampaign extends HtmlCampaign {
    /**
     * Each concrete Parcelable needs its own CREATOR; this one yields PlayableCampaign rather than
     * the abstract base.
     */
    @NotNull
    public static final Parcelable.Creator<PlayableCampaign> CREATOR = new Parcelable.Creator<PlayableCampaign>() {
        @Override
        public PlayableCampaign createFromParcel(Parcel in) {
            return new PlayableCampaign(in);
        }

        @Override
        public PlayableCampaign[] newArray(int size) {
            return new PlayableCampaign[size];
        }
    };

    public PlayableCampaign(int start, @NotNull String id, int interval, int count, @NotNull String appPackageName,
            @NotNull String clickUrl, @NotNull String impressionUrl, boolean rewarded, @NotNull String campaignUrl,
            long duration) {
        super(start, id, interval, count, appPackageName, clickUrl, impressionUrl, rewarded, campaignUrl, duration);
    }

    PlayableCampaign(@NotNull Parcel in) {
        super(in);
    }
}
