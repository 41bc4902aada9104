/*
 * Base of the web-page campaigns. It adds campaignUrl to the Campaign fields and serves it both as
 * the page to load and, through CacheableCampaign, as the url to cache. It also appends
 * campaignUrl to the parcel, equality, hash and string forms built by Campaign.
 */
package com.lorrafen.lanvitec.model;

import android.os.Parcel;

import app.lanvitec.model.CacheableCampaign;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A campaign shown as a web page (campaignUrl) in the promo WebView. Its page and what it loads
 * are cached first, so it is offered only once cached.
 */
public abstract class HtmlCampaign extends Campaign implements CacheableCampaign {
    @NotNull
    public final String campaignUrl;

    /**
     * campaignUrl comes before duration here, while Campaign takes duration last; subclasses pass
     * the arguments in this order.
     */
    public HtmlCampaign(int start, @NotNull String id, int interval, int count, @NotNull String appPackageName,
            @NotNull String clickUrl, @NotNull String impressionUrl, boolean rewarded, @NotNull String campaignUrl,
            long duration) {
        super(start, id, interval, count, appPackageName, clickUrl, impressionUrl, rewarded, duration);
        this.campaignUrl = campaignUrl;
    }

    /**
     * campaignUrl is read after the base fields, matching what writeToParcel below writes.
     */
    protected HtmlCampaign(@NotNull Parcel in) {
        super(in);
        this.campaignUrl = in.readString();
    }

    /**
     * The page loaded in the WebView.
     */
    @NotNull
    public final String getUrl() {
        return campaignUrl;
    }

    @NotNull
    @Override
    public final String getUrlToCache() {
        return campaignUrl;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(campaignUrl);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The cast holds because super.equals returns true only for the same class.
        return super.equals(other) && campaignUrl.equals(((HtmlCampaign) other).campaignUrl);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + campaignUrl.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        // Uses the same trailing-parenthesis splice as DialogCampaign, adding campaignUrl last.
        String base = super.toString();
        return base.substring(0, base.length() - 1) + ", campaignUrl=" + campaignUrl + ")";
    }
}
