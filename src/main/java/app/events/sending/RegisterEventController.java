/*
 * Supplies the id stream that ImmediateEventSender sends from, plus a method for registering
 * events.
 */
package app.events.sending;

import event.dispatch.EtsEvent;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface RegisterEventController {

  @NotNull
  public abstract Observable<Long> observeEventIds();

  public abstract void registerEvent(@NotNull final EtsEvent eventSource);

}
