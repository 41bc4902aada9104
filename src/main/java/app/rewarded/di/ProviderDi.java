/*
 * Extends the rewarded dependencies with access to the session manager and a separate
 * RewardedDependencies source used for logging.
 */
package app.rewarded.di;

import ads.rewarded.logging.deps.RewardedDependencies;
import app.lifecycle.session.SessionManager;

import org.jetbrains.annotations.NotNull;

public interface ProviderDi extends RewardedDependencies {

    @NotNull
    SessionManager getSessionManager();

    @NotNull
    RewardedDependencies getLoggerDi();

}
