package app.lanvitec.model;

/**
 * A campaign whose page is downloaded into the cache before it may be shown. Campaigns that are
 * not cacheable (dialogs) are shown as they are.
 */
public interface CacheableCampaign extends BaseCampaign {
}
