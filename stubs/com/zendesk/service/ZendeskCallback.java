// Stand-in for the Zendesk Support SDK (not served here): only what this app calls. Opens no help screens and has no requests.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
