/*
 * Keeps an insertion-ordered set of ad networks in shared static state and reports whether a given
 * network has been added to it.
 */
package app.ads;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class AdNetworkRegistry {
  @NotNull
  public static final AdNetworkRegistry INSTANCE = new AdNetworkRegistry();
  public static final Set<AdNetwork> registeredNetworks = new LinkedHashSet<>();

  public final boolean isRegistered(@NotNull AdNetwork adNetwork) {
    return registeredNetworks.contains(adNetwork);
  }
}
