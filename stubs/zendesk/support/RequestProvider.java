// Stand-in for the Zendesk Support SDK (not served here): only what this app calls. Opens no help screens and has no requests.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.Collections;

public class RequestProvider {

    /** There are no requests here, so there are never updates. */
    public void getUpdatesForDevice(ZendeskCallback<RequestUpdates> callback) {
        if (callback != null) {
            callback.onSuccess(new RequestUpdates(Collections.emptyMap()));
        }
    }
}
