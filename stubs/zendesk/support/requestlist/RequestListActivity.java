// Stand-in for the Zendesk Support SDK (not served here): only what this app calls. Opens no help screens and has no requests.
package zendesk.support.requestlist;

import android.content.Context;

import zendesk.configurations.Configuration;

/** No request list here: show() starts nothing. */
public class RequestListActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public void show(Context context, Configuration... configurations) {
        }
    }
}
