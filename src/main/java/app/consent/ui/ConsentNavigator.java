/*
 * Declares navigation to each consent page, a close action, and an Observable of page events that
 * callers watch to follow the UI.
 */
package app.consent.ui;

import app.consent.model.ConsentPageEvent;

import com.lorrafen.consent.model.ConsentPage;

import io.reactivex.Observable;

public interface ConsentNavigator {

    void showTerms(ConsentPage page);

    void showPrivacy(ConsentPage page);

    void showSettings(ConsentPage page);

    void close();

    void showAds(ConsentPage page);

    void showGdpr(ConsentPage page);

    Observable<ConsentPageEvent> getEvents();
}
