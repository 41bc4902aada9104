/*
 * Maps a Session to its observeState stream; backgroundTrigger wraps the shared INSTANCE in
 * KotlinFunctionAdapter, flattens each session's states and keeps only those
 * BackgroundStatePredicate accepts.
 */
package app.events.sending;

import app.lifecycle.session.Session;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

/**
 * Kotlin function reference to Session.asObservable, used by the background trigger.
 */
public final class BackgroundSessionToObservable implements Function1<Session, Observable<Integer>> {
  public static final BackgroundSessionToObservable INSTANCE;

  @Override
  @NotNull
  public final Observable<Integer> invoke(@NotNull final Session p1) {
    return p1.observeState();
  }

  public BackgroundSessionToObservable() {
  }

  static {
    INSTANCE = new BackgroundSessionToObservable();
  }
}
