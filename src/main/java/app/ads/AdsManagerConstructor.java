/*
 * Wraps AdsManager construction as a Kotlin Function1 from Application, the creator given to
 * AdsManager's singleton holder.
 */
package app.ads;

import android.app.Application;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class AdsManagerConstructor implements Function1<Application, AdsManager> {
  public static final AdsManagerConstructor INSTANCE = new AdsManagerConstructor();

  @Override
  @NotNull
  public final AdsManager invoke(@NotNull Application p1) {
    // The null marker only selects the delegating AdsManager constructor.
    return new AdsManager(p1, null);
  }

  public AdsManagerConstructor() {
  }
}
