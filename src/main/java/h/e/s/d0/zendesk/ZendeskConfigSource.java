/*
 * Contract for producing the Zendesk request configuration asynchronously.
 */
package h.e.s.d0.zendesk;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import zendesk.configurations.Configuration;

public interface ZendeskConfigSource {
    @NotNull
    Single<Configuration> getZendeskConfig();
}
