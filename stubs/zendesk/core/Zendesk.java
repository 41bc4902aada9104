// Stand-in for the Zendesk Support SDK (not served here): only what this app calls. Opens no help screens and has no requests.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private volatile boolean initialized;
    private volatile AnonymousIdentity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        initialized = true;
    }

    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }
}
