package ets.enrichment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Device and app values that go into every ETS event (DeviceEventEnricher) and the adid that every
 * request carries (EtsEventSender).
 */
public interface DeviceInfoSource {

    /**
     * Null while the advertising id is not known yet; nothing is sent then.
     */
    @Nullable
    String getAdid();

    @NotNull
    String getAppVersion();

    @NotNull
    String getAppVersionRaw();

    @NotNull
    String getLocale();

    @NotNull
    String getTimezone();

    @NotNull
    String getOsName();

    @NotNull
    String getOsVersion();
}
