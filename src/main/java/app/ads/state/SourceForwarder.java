/*
 * Observable that relays items and errors from one or more source observables to its single
 * current subscriber. Source subscriptions are kept in a shared CompositeDisposable. The
 * subscriber also receives that container, so disposing downstream drops every source
 * subscription.
 */
package app.ads.state;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public final class SourceForwarder<Type> extends Observable<Type> {

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only the latest subscriber is kept: subscribing again replaces it, and items that arrive
     * before any subscription are dropped.
     */
    public Observer<? super Type> observer;

    public final void subscribeSource(final Observable<Type> source) {
        // Source completion is not forwarded, because only onNext and onError consumers are given.
        disposables.add(source.subscribe(
                new Consumer<Type>() {
                    @Override
                    public final void accept(Type it) {
                        Observer<? super Type> currentObserver = observer;
                        if (currentObserver != null) {
                            currentObserver.onNext(it);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        Observer<? super Type> currentObserver = observer;
                        if (currentObserver != null) {
                            currentObserver.onError(e);
                        }
                    }
                }
        ));
    }

    /**
     * @param source Data source for subscription.
     */
    public final void setSource(@NotNull Observable<Type> source) {
        // clear disposes earlier source subscriptions but keeps the container usable, so new
        // sources can be added afterwards.
        disposables.clear();
        subscribeSource(source);
    }

    /**
     * @param sources Data sources for subscription.
     */
    public final void setSources(@NotNull Observable<Type>... sources) {
        disposables.clear();
        for (Observable<Type> source : sources) {
            subscribeSource(source);
        }
    }

    @Override
    public void subscribeActual(@NotNull Observer<? super Type> observer) {
        this.observer = observer;
        observer.onSubscribe(this.disposables);
    }
}
