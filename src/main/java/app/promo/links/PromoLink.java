/*
 * Pairs each promotional link with a URL resource id and a title resource id, both read through
 * plain getters.
 */
package app.promo.links;

import app.res.ResourceIds3;

public enum PromoLink {
    MORE_GAMES(ResourceIds3.more_games_url, ResourceIds3.more_games),
    ON_FACEBOOK(ResourceIds3.facebook_url, ResourceIds3.on_facebook),
    TERMS_OF_SERVICE(ResourceIds3.terms_of_service_url, ResourceIds3.terms_of_service),
    PRIVACY_POLICY(ResourceIds3.privacy_policy_url, ResourceIds3.privacy_policy),
    VISIT_SITE(ResourceIds3.site_url, ResourceIds3.visit_site);

    private final int title;
    private final int url;

    /**
     * Takes the URL first and the title second, the opposite of the field order; each constant
     * above lists its ids in that order.
     */
    PromoLink(int url, int title) {
        this.url = url;
        this.title = title;
    }

    public int getTitle() {
        return title;
    }

    public int getUrl() {
        return url;
    }
}
