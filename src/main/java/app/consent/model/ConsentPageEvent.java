/*
 * Carries a consent page, an integer event type and optional string extras held in a Bundle that
 * is created only when needed. ConsentFragmentPresenter emits these through its events subject.
 */
package app.consent.model;

import android.os.Bundle;

import com.lorrafen.consent.model.ConsentPage;

public class ConsentPageEvent {

    public ConsentPage page;

    public int type;

    public Bundle bundle;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTOR
    public ConsentPageEvent(ConsentPage page, int type) {
        // Starts with no Bundle; the first putString creates one.
        this(page, type, null);
    }

    public ConsentPageEvent(ConsentPage page, int type, Bundle bundle) {
        this.page = page;
        this.type = type;
        this.bundle = bundle;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // GETTERS
    public int getType() {
        return type;
    }

    public String getString(String key) {
        // Returns null both when no extras exist and when the key is missing.
        return bundle == null ? null : bundle.getString(key);
    }

    public ConsentPage getPage() {
        return page;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // SETTERS
    public boolean hasBundle() {
        return bundle != null;
    }

    /**
     * Returns this so calls can be chained. It changes the event in place, so any subscriber
     * already holding it sees the new value.
     */
    public ConsentPageEvent putString(String key, String value) {
        if (bundle == null) bundle = new Bundle();
        bundle.putString(key, value);
        return this;
    }
}
