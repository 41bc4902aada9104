/*
 * Exposes ad info records as an RxJava stream for subscribers.
 */
package app.ads.model;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface AdInfoSource {

    @NotNull
    Observable<AdInfo> getAdInfos();
}
