package com.lorrafen.lanvitec.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One cross-promo campaign of the config. Non-rewarded campaigns are due at sessions start,
 * start + interval, ... and are shown at most count times; rewarded ones rotate and hold the close
 * button for duration seconds. The campaign travels to the promo activity as a Parcelable extra.
 */
public abstract class Campaign implements Parcelable {
    public final int start;
    @NotNull
    public final String id;
    public final int interval;
    public final int count;
    @NotNull
    public final String appPackageName;
    @NotNull
    public final String clickUrl;
    @NotNull
    public final String impressionUrl;
    public final boolean rewarded;
    /**
     * Countdown before a rewarded campaign can be closed, in seconds; 0 for the others.
     */
    public final long duration;

    public Campaign(int start, @NotNull String id, int interval, int count, @NotNull String appPackageName,
            @NotNull String clickUrl, @NotNull String impressionUrl, boolean rewarded, long duration) {
        this.start = start;
        this.id = id;
        this.interval = interval;
        this.count = count;
        this.appPackageName = appPackageName;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
        this.rewarded = rewarded;
        this.duration = duration;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Campaign(@NotNull Parcel in) {
        this(in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString(),
                in.readString(), in.readInt() != 0, in.readLong());
    }

    public final int getStart() {
        return start;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    public final int getInterval() {
        return interval;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Package of the promoted app; a campaign whose app is installed is not offered.
     */
    @NotNull
    public final String getPackageName() {
        return appPackageName;
    }

    /**
     * Same as getPackageName, under the name the analytics events use.
     */
    @NotNull
    public final String getApp() {
        return appPackageName;
    }

    @NotNull
    public final String getClickUrl() {
        return clickUrl;
    }

    @NotNull
    public final String getImpressionUrl() {
        return impressionUrl;
    }

    public final boolean isRewarded() {
        return rewarded;
    }

    public final long getDuration() {
        return duration;
    }

    public final long getCountdownDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeString(id);
        dest.writeInt(interval);
        dest.writeInt(count);
        dest.writeString(appPackageName);
        dest.writeString(clickUrl);
        dest.writeString(impressionUrl);
        dest.writeInt(rewarded ? 1 : 0);
        dest.writeLong(duration);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Campaign campaign = (Campaign) other;
        return start == campaign.start && id.equals(campaign.id) && interval == campaign.interval
                && count == campaign.count && appPackageName.equals(campaign.appPackageName)
                && clickUrl.equals(campaign.clickUrl) && impressionUrl.equals(campaign.impressionUrl)
                && rewarded == campaign.rewarded && duration == campaign.duration;
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, id, interval, count, appPackageName, clickUrl, impressionUrl, rewarded, duration);
    }

    @NotNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "(start=" + start + ", id=" + id + ", interval=" + interval + ", count="
                + count + ", appPackageName=" + appPackageName + ", clickUrl=" + clickUrl + ", impressionUrl="
                + impressionUrl + ", rewarded=" + rewarded + ", duration=" + duration + ")";
    }
}
