/*
 * Gives Zendesk configuration builders the ads manager's current status and a short label for the
 * active connection, using collaborators fetched once at construction.
 */
package h.e.s.d0.zendesk;

import android.app.Application;

import ads.manager2.AdsManager;
import app.consentinfo.ConnectionManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class BaseZendeskProvider implements ZendeskConfigSource {
    @NotNull
    public final AdsManager zendeskRepository;
    public final ConnectionManager networkInfo;

    public BaseZendeskProvider(@NotNull Application application) {
        this.zendeskRepository = AdsManager.getInstance();
        this.networkInfo = ConnectionManager.factory.getInstance(application);
    }

    @NotNull
    public final AdsManager getZendeskRepository() {
        return this.zendeskRepository;
    }

    @NotNull
    public final String getNetworkType() {
        String str = "none";
        // Connected types other than WIFI and MOBILE, for example ETHERNET, fall through and
        // report "none", the same as having no connection.
        if (this.networkInfo.isNetworkConnected()) {
            if (Intrinsics.areEqual(this.networkInfo.getNetworkTypeName(), "WIFI")) {
                str = "wifi";
            } else if (Intrinsics.areEqual(this.networkInfo.getNetworkTypeName(), "MOBILE")) {
                str = "3g";
            }
        }
        return str;
    }
}
