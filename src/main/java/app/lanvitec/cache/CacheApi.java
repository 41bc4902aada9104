/*
 * Combines the campaign caching commands and the cache-state lookup into one interface.
 */
package app.lanvitec.cache;

public interface CacheApi extends CampaignCache, CacheStateProvider {}
