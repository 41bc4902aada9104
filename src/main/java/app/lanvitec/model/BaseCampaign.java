package app.lanvitec.model;

import org.jetbrains.annotations.NotNull;

/**
 * A campaign as the cache layer sees it: an id, whether it is rewarded, and the page url whose
 * contents are cached under the campaign's directory.
 */
public interface BaseCampaign {

    @NotNull
    String getId();

    boolean isRewarded();

    /**
     * The url that must be among the cached urls for the cache state to count as valid.
     */
    @NotNull
    String getUrlToCache();
}
