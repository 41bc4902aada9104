/*
 * Rate settings that Gson reads from the remote config under the serialized names shown, then
 * handed to RateModule.setConfig. Gson runs the no-argument constructor first, so keys absent from
 * the JSON keep the defaults set there.
 */
package app.rate.config;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class RemoteRateConfig implements RateConfig {

    /**
     * Stored as an int, and only the value 1 counts as enabled; it has no constructor default, so
     * a config lacking this key is disabled.
     */
    @SerializedName("enabled")
    private int enabled;

    @SerializedName("start")
    private final int start;

    @SerializedName("interval")
    private final int interval;

    @SerializedName("limit")
    private final int limit;

    @SerializedName("ver")
    private final int version;

    @SerializedName("title")
    @NotNull
    private final String title;

    @SerializedName("message")
    @NotNull
    private final String message;

    @SerializedName("ok")
    @NotNull
    private final String okText;

    @SerializedName("cancel")
    @NotNull
    private final String cancelText;

    /**
     * Example with these defaults: start 1 and interval 10 show the dialog on the first request
     * and next on request 11, with at most three views because of limit 3.
     */
    public RemoteRateConfig() {
        start = 1;
        interval = 10;
        limit = 3;
        version = 1;
        title = "Hello";
        message = "Do you like our app?";
        okText = "Yes, Rate it!";
        cancelText = "Cancel";
    }

    @Override
    public boolean isEnabled() {
        return enabled == 1;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public int getInterval() {
        return interval;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    @NotNull
    public String getTitle() {
        return title;
    }

    @Override
    @NotNull
    public String getMessage() {
        return message;
    }

    @Override
    @NotNull
    public String getOkText() {
        return okText;
    }

    @Override
    @NotNull
    public String getCancelText() {
        return cancelText;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints the raw enabled int rather than isEnabled(); this text appears in RateModule's
        // config-updated log and the invalid-config message.
        return "RateConfigImpl(enabled=" + enabled + ", start=" + getStart() + ", interval=" + getInterval() + ", limit=" + getLimit()
                + ", version=" + getVersion() + ", title='" + getTitle() + "', message='" + getMessage() + "', ok='"
                + getOkText() + "', cancel='" + getCancelText() + "')";
    }
}
