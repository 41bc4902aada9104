/*
 * Detects new screenshots and forwards each one to the listener, but only while a visibility
 * stream allows it. The constructor turns a content watch on or off for each visibility event.
 * startObserving builds the watch from a ScreenshotObserver, and stopObserving disposes it. The
 * two share only the subscription field.
 */
package ads.screenshot;

import android.content.ContentResolver;
import android.net.Uri;

import ads.analytics.logging.AdsAnalyticsLogger;
import activity.visibility.VisibilityProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class ScreenshotMonitor {

    public final ScreenshotListener listener;

    public final ScreenshotObserver observer;
    /**
     * Holds the current watch; it is replaced on each startObserving call and disposed by
     * stopObserving.
     */
    public Disposable subscription;

    public ScreenshotMonitor(@NotNull VisibilityProvider applicationTracker,
                             @NotNull ContentResolver contentResolver,
                             @NotNull ScreenshotListener logger) {
        this.listener = logger;

        observer = new ScreenshotObserver(contentResolver);

        // Event 100 stops the watch and 101 starts it; any other value, or null, is ignored.
        applicationTracker.observeVisibility(true)
            .doOnNext(new Consumer<Integer>() {
                @Override
                public final void accept(Integer event) {
                    if (event == null) return;
                    switch (event) {
                        case 100: {
                            stopObserving();
                            break;
                        }
                        case 101: {
                            startObserving();
                            break;
                        }
                    }
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // A failing visibility stream tears down the watch before logging, so no
                    // observer stays registered after the error.
                    stopObserving();
                    AdsAnalyticsLogger.logger.error("Error on Screenshot observer", error);
                }
            })
            .subscribe(new Consumer<Integer>() {
                @Override
                public final void accept(Integer event) {
                }
            }, new Consumer<Throwable>() {
                // An error consumer is needed so RxJava does not treat the error as unhandled.
                @Override
                public final void accept(Throwable error) {
                    // Already handled in doOnError.
                }
            });
    }

    public final void startObserving() {
        // Each call subscribes anew, so ScreenshotObserver registers a fresh content observer;
        // distinctUntilChanged reports a URI only when it differs from the one before it.
        subscription = Observable.create(observer)
            .distinctUntilChanged()
            .doOnNext(new Consumer<Uri>() {
                @Override
                public final void accept(Uri uri) {
                    AdsAnalyticsLogger.logger.debug("New screenshot detected: " + uri);
                    listener.reportScreenshot();
                }
            })
            .subscribe();
        AdsAnalyticsLogger.logger.info("Screenshots observer registered");
    }

    public final void stopObserving() {
        // Null before the first start; disposing fires the observer's cancellable, which
        // unregisters it from the content resolver.
        if (subscription != null) subscription.dispose();
        AdsAnalyticsLogger.logger.info("Screenshots observer unregistered");
    }
}
