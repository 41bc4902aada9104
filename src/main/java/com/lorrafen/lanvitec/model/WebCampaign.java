/*
 * Concrete HtmlCampaign for the "web" type. It adds no fields and only supplies constructors and
 * the CREATOR that rebuilds this exact class from a parcel. Campaign.equals compares classes, so
 * it never equals a PlayableCampaign.
 */
package com.lorrafen.lanvitec.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

/**
 * A campaign of type "web" in the config: a web page (campaignUrl) shown in the promo WebView.
 */
public final class WebCampaign extends HtmlCampaign {
    /**
     * Yields WebCampaign on unparcelling, so the concrete type survives the trip between
     * activities.
     */
    @NotNull
    public static final Parcelable.Creator<WebCampaign> CREATOR = new Parcelable.Creator<WebCampaign>() {
        @Override
        public WebCampaign createFromParcel(Parcel in) {
            return new WebCampaign(in);
        }

        @Override
        public WebCampaign[] newArray(int size) {
            return new WebCampaign[size];
        }
    };

    public WebCampaign(int start, @NotNull String id, int interval, int count, @NotNull String appPackageName,
            @NotNull String clickUrl, @NotNull String impressionUrl, boolean rewarded, @NotNull String campaignUrl,
            long duration) {
        super(start, id, interval, count, appPackageName, clickUrl, impressionUrl, rewarded, campaignUrl, duration);
    }

    WebCampaign(@NotNull Parcel in) {
        super(in);
    }
}
