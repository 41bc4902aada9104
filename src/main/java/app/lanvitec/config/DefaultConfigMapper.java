/*
 * Turns a config DTO into the LanviTecConfig model, dropping campaigns that fail validation
 * instead of failing the whole config. map fills in defaults for limit and delay and builds a
 * regular and a rewarded CampaignGroup through mapCampaignGroup, which reads the shuffle flag and
 * hands the DTO list to mapCampaigns. mapCampaigns runs each DTO through CampaignMapFunction,
 * which calls mapCampaign on DEFAULT, then removes nulls and repeated ids using
 * CampaignIdSelector. mapCampaign picks a per-type mapper by the DTO's runtime class; each mapper
 * checks fields in a fixed order, logs the first failure and returns null. The mapper holds no
 * fields.
 */
package app.lanvitec.config;

import android.util.Patterns;

import app.lanvitec.config.dto.CampaignDto;
import app.lanvitec.config.dto.CampaignGroupDto;
import app.lanvitec.config.dto.LanviTecConfigDto;
import app.lanvitec.config.dto.DialogCampaignDto;
import app.lanvitec.config.dto.PlayableCampaignDto;
import app.lanvitec.config.dto.WebCampaignDto;
import sdk.core.crosspromo.log.CrossPromoLogs;
import app.lanvitec.model.CampaignGroup;
import app.lanvitec.model.LanviTecConfig;

import com.lorrafen.lanvitec.model.Campaign;
import com.lorrafen.lanvitec.model.DialogCampaign;
import com.lorrafen.lanvitec.model.PlayableCampaign;
import com.lorrafen.lanvitec.model.WebCampaign;

import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.ranges.LongRange;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

/**
 * service to create {#LanviTecConfig}
 */
public final class DefaultConfigMapper implements LanviTecConfigMapper {
    /**
     * Shared instance: CampaignMapFunction always maps campaigns through this one, and the
     * ConfigRepository constructor that takes a defaults mask falls back to it.
     */
    @NotNull
    public static final DefaultConfigMapper DEFAULT = new DefaultConfigMapper();

    @Override
    @NotNull
    public LanviTecConfig map(@NotNull LanviTecConfigDto dto) {
        Integer it = dto.getLimit();
        // A missing limit becomes 5; a present value, including 0 or a negative number, is taken
        // unchanged.
        int limit = it != null ? it.intValue() : 5;

        Integer it2 = dto.getDelay();
        // Regular campaigns are mapped with rewarded false and rewarded campaigns with true, which
        // changes which fields each mapper checks; a missing delay becomes 0, and a null group DTO
        // still yields an empty, non-shuffled group.
        return new LanviTecConfig(
                mapCampaignGroup(dto.getCampaigns(), false),
                mapCampaignGroup(dto.getRewardedCampaigns(), true),
                limit,
                it2 != null ? it2.intValue() : 0
        );
    }

    /**
     * Returns value only when it is present and inside range, both bounds included, and
     * defaultValue otherwise. With range 1..30 and default 15: 20 gives 20, 30 gives 30, while 0,
     * 31 or null give 15.
     */
    public final long resolveDuration(Long value, LongRange range, long defaultValue) {
        if (value == null || !range.contains(value.longValue())) {
            return defaultValue;
        }
        return value.longValue();
    }

    /**
     * Null-tolerant: a null dto produces a group with shuffling off and an empty campaign list
     * rather than failing.
     */
    public final CampaignGroup mapCampaignGroup(CampaignGroupDto dto, boolean rewarded) {
        Integer shuffle = dto != null ? dto.getShuffle() : null;
        // Only the exact value 1 turns shuffling on; 0, 2 or a missing value all leave it off.
        boolean isShuffle = shuffle != null && shuffle.intValue() == 1;
        return new CampaignGroup(isShuffle, mapCampaigns(dto != null ? dto.getCampaigns() : null, rewarded));
    }

    /**
     * Validates a playable campaign DTO and builds the model, or logs and returns null. Checks run
     * top to bottom and stop at the first failure, so only that one reason is logged even if
     * several fields are bad. Rewarded campaigns skip start, interval and count and store 0 for
     * them, while non-rewarded ones store duration 0.
     */
    public final PlayableCampaign mapPlayableCampaign(PlayableCampaignDto dto, boolean rewarded) {
        int start;
        int interval;
        int count;
        long duration;
        Object campaign;
        // Failures are captured as a failed Result and logged below
        try {
            Result.Companion companion = Result.Companion;
            // Rewarded campaigns ignore start and store 0; otherwise start must be at least 2, so
            // 1, 0 or a missing value rejects the campaign.
            if (rewarded) {
                start = 0;
            } else {
                Integer start2 = dto.getStart();
                if (start2 == null || start2.intValue() < 2) {
                    throw new IllegalArgumentException("start is not valid".toString());
                }
                start = start2.intValue();
            }
            String id = dto.getId();
            // Both null and empty ids are rejected; any other text passes, and repeated ids are
            // removed later in mapCampaigns, not here.
            if (id == null || id.length() == 0) {
                throw new IllegalArgumentException("id is not valid".toString());
            }
            // For non-rewarded campaigns interval, and below it count, must each be at least 1;
            // rewarded campaigns store 0 for both without reading the DTO.
            if (rewarded) {
                interval = 0;
            } else {
                Integer interval2 = dto.getInterval();
                if (interval2 == null || interval2.intValue() < 1) {
                    throw new IllegalArgumentException("interval is not valid".toString());
                }
                interval = interval2.intValue();
            }
            if (rewarded) {
                count = 0;
            } else {
                Integer count2 = dto.getCount();
                if (count2 == null || count2.intValue() < 1) {
                    throw new IllegalArgumentException("count is not valid".toString());
                }
                count = count2.intValue();
            }
            String appPackageName = dto.getAppPackageName();
            if (appPackageName == null || appPackageName.length() == 0) {
                throw new IllegalArgumentException("appPackageName is not valid".toString());
            }
            String clickUrl = dto.getClickUrl();
            // Each of the three URLs must be non-empty and match Android's Patterns.WEB_URL;
            // matches() requires the whole string to fit the pattern, not just part of it.
            if (clickUrl == null || clickUrl.length() == 0 || !Patterns.WEB_URL.matcher(clickUrl).matches()) {
                throw new IllegalArgumentException("clickUrl is not valid".toString());
            }
            String impressionUrl = dto.getImpressionUrl();
            if (impressionUrl == null || impressionUrl.length() == 0 || !Patterns.WEB_URL.matcher(impressionUrl).matches()) {
                throw new IllegalArgumentException("impressionUrl is not valid".toString());
            }
            String campaignUrl = dto.getCampaignUrl();
            if (campaignUrl == null || campaignUrl.length() == 0 || !Patterns.WEB_URL.matcher(campaignUrl).matches()) {
                throw new IllegalArgumentException("campaignUrl is not valid".toString());
            }
            if (rewarded) {
                // Only rewarded campaigns carry a duration: a value in 1..30 is kept, and anything
                // else or a missing value becomes 15, so 45 gives 15.
                duration = resolveDuration(dto.getDuration(), new LongRange(1L, 30L), 15L);
            } else {
                duration = 0L;
            }
            campaign = new PlayableCampaign(start, id, interval, count, appPackageName, clickUrl, impressionUrl, rewarded, campaignUrl, duration);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            campaign = ResultKt.createFailure(th);
        }
        // Unwraps the exception from the Kotlin Result failure object; a built campaign is not a
        // Failure, so th2 stays null and the campaign is returned as is.
        Throwable th2 = (campaign instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) campaign).exception : null);
        if (th2 != null) {
            CrossPromoLogs.logger.error("Playable Campaign can't be created: " + th2.getMessage(), th2);
            campaign = null;
        }
        // Here campaign holds either the built PlayableCampaign or null, so the cast cannot fail.
        return (PlayableCampaign) campaign;
    }

    /**
     * Applies the same rules, in the same order, as mapPlayableCampaign to a web campaign DTO and
     * builds a WebCampaign; rewarded campaigns again store 0 for start, interval and count, and
     * non-rewarded ones store duration 0.
     */
    public final WebCampaign mapWebCampaign(WebCampaignDto dto, boolean rewarded) {
        int start;
        int interval;
        int count;
        long duration;
        Object campaign;
        // Failures are captured as a failed Result and logged below
        try {
            Result.Companion companion = Result.Companion;
            // Non-rewarded web campaigns need start of at least 2; rewarded ones store 0 without
            // reading it.
            if (rewarded) {
                start = 0;
            } else {
                Integer start2 = dto.getStart();
                if (start2 == null || start2.intValue() < 2) {
                    throw new IllegalArgumentException("start is not valid".toString());
                }
                start = start2.intValue();
            }
            String id = dto.getId();
            if (id == null || id.length() == 0) {
                throw new IllegalArgumentException("id is not valid".toString());
            }
            if (rewarded) {
                interval = 0;
            } else {
                Integer interval2 = dto.getInterval();
                if (interval2 == null || interval2.intValue() < 1) {
                    throw new IllegalArgumentException("interval is not valid".toString());
                }
                interval = interval2.intValue();
            }
            if (rewarded) {
                count = 0;
            } else {
                Integer count2 = dto.getCount();
                if (count2 == null || count2.intValue() < 1) {
                    throw new IllegalArgumentException("count is not valid".toString());
                }
                count = count2.intValue();
            }
            String appPackageName = dto.getAppPackageName();
            if (appPackageName == null || appPackageName.length() == 0) {
                throw new IllegalArgumentException("appPackageName is not valid".toString());
            }
            String clickUrl = dto.getClickUrl();
            // Like the playable mapper, all three URLs must be non-empty and match
            // Patterns.WEB_URL in full.
            if (clickUrl == null || clickUrl.length() == 0 || !Patterns.WEB_URL.matcher(clickUrl).matches()) {
                throw new IllegalArgumentException("clickUrl is not valid".toString());
            }
            String impressionUrl = dto.getImpressionUrl();
            if (impressionUrl == null || impressionUrl.length() == 0 || !Patterns.WEB_URL.matcher(impressionUrl).matches()) {
                throw new IllegalArgumentException("impresssionUrl is not valid".toString());
            }
            String campaignUrl = dto.getCampaignUrl();
            if (campaignUrl == null || campaignUrl.length() == 0 || !Patterns.WEB_URL.matcher(campaignUrl).matches()) {
                throw new IllegalArgumentException("campaignUrl is not valid".toString());
            }
            if (rewarded) {
                // Same duration rule as playable campaigns: kept when in 1..30, otherwise or when
                // missing replaced by 15.
                duration = resolveDuration(dto.getDuration(), new LongRange(1L, 30L), 15L);
            } else {
                duration = 0L;
            }
            campaign = new WebCampaign(start, id, interval, count, appPackageName, clickUrl, impressionUrl, rewarded, campaignUrl, duration);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // Any throwable from the checks or the constructor becomes a failed Result, which is
            // unwrapped, logged and turned into null just below.
            campaign = ResultKt.createFailure(th);
        }
        Throwable th2 = (campaign instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) campaign).exception : null);
        if (th2 != null) {
            CrossPromoLogs.logger.error("Web Campaign can't be created: " + th2.getMessage(), th2);
            campaign = null;
        }
        return (WebCampaign) campaign;
    }

    /**
     * Dialog campaigns are only allowed in the regular group: for the rewarded group it returns
     * null with a warning before reading the DTO. Otherwise it applies the same start, id,
     * interval, count, package and click and impression URL checks as the other mappers, has no
     * campaignUrl check, and adds four required text fields.
     */
    public final DialogCampaign mapDialogCampaign(DialogCampaignDto dto, boolean rewarded) {
        Object it;
        if (rewarded) {
            CrossPromoLogs.logger.warning("Dialog Campaign can't be in rewarded campaigns, skipped");
            return null;
        }
        // Failures are captured as a failed Result and logged below
        try {
            Result.Companion companion = Result.Companion;
            Integer start = dto.getStart();
            // start must be at least 2 and, below, interval and count at least 1; a missing value
            // fails the same way as one below its minimum.
            if (start == null || start.intValue() < 2) {
                throw new IllegalArgumentException("start is not valid".toString());
            }
            String id = dto.getId();
            if (id == null || id.length() == 0) {
                throw new IllegalArgumentException("id is not valid".toString());
            }
            Integer interval = dto.getInterval();
            if (interval == null || interval.intValue() < 1) {
                throw new IllegalArgumentException("interval is not valid".toString());
            }
            Integer count = dto.getCount();
            if (count == null || count.intValue() < 1) {
                throw new IllegalArgumentException("count is not valid".toString());
            }
            String appPackageName = dto.getAppPackageName();
            if (appPackageName == null || appPackageName.length() == 0) {
                throw new IllegalArgumentException("appPackageName is not valid".toString());
            }
            String clickUrl = dto.getClickUrl();
            if (clickUrl == null || clickUrl.length() == 0 || !Patterns.WEB_URL.matcher(clickUrl).matches()) {
                throw new IllegalArgumentException("clickUrl is not valid".toString());
            }
            String impressionUrl = dto.getImpressionUrl();
            if (impressionUrl == null || impressionUrl.length() == 0 || !Patterns.WEB_URL.matcher(impressionUrl).matches()) {
                throw new IllegalArgumentException("impressionUrl is not valid".toString());
            }
            // Title, message and both button labels only need to be non-null and non-empty; their
            // content is not checked further.
            String title = dto.getTitle();
            if (title == null || title.length() == 0) {
                throw new IllegalArgumentException("title is not valid".toString());
            }
            String message = dto.getMessage();
            if (message == null || message.length() == 0) {
                throw new IllegalArgumentException("message is not valid".toString());
            }
            String closeButtonText = dto.getCloseButtonText();
            if (closeButtonText == null || closeButtonText.length() == 0) {
                throw new IllegalArgumentException("closeButtonText is not valid".toString());
            }
            String actionButtonText = dto.getActionButtonText();
            if (actionButtonText == null || actionButtonText.length() == 0) {
                throw new IllegalArgumentException("actionButtonText is not valid".toString());
            }
            // Dialog campaigns are always built as non-rewarded with duration 0, matching the
            // early return for the rewarded case.
            it = new DialogCampaign(
                    start.intValue(),
                    id,
                    interval.intValue(),
                    count.intValue(),
                    appPackageName,
                    clickUrl,
                    impressionUrl,
                    false,
                    0L, title, message, closeButtonText, actionButtonText);
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            it = ResultKt.createFailure(th);
        }
        // Same failure unwrapping and logging as the other mappers, with a dialog-specific prefix,
        // so an invalid dialog becomes null.
        Throwable th2 = (it instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) it).exception : null);
        if (th2 != null) {
            CrossPromoLogs.logger.error("Dialog Campaign can't be created: " + th2.getMessage(), th2);
            it = null;
        }
        return (DialogCampaign) it;
    }

    /**
     * Dispatches on the DTO's runtime class to the matching mapper. A null DTO or any other
     * subtype returns null without a log line, unlike validation failures, and mapNotNull then
     * drops it.
     */
    public final Campaign mapCampaign(CampaignDto campaignDto, boolean rewarded) {
        if (campaignDto instanceof DialogCampaignDto) {
            return mapDialogCampaign((DialogCampaignDto) campaignDto, rewarded);
        }
        if (campaignDto instanceof PlayableCampaignDto) {
            return mapPlayableCampaign((PlayableCampaignDto) campaignDto, rewarded);
        }
        if (campaignDto instanceof WebCampaignDto) {
            return mapWebCampaign((WebCampaignDto) campaignDto, rewarded);
        }
        return null;
    }

    /**
     * Each dto is mapped with this rewarded flag through CampaignMapFunction, and
     * CampaignIdSelector supplies the id used by SequencesKt.distinctBy. A null dtoList skips all of this and
     * returns CollectionsKt.emptyList().
     */
    public final List<Campaign> mapCampaigns(List<? extends CampaignDto> dtoList, boolean rewarded) {
        Sequence sequence;
        Sequence mapped;
        Sequence distinct;
        List list;
        List<Campaign> empty;
        if (dtoList != null) {
            sequence = CollectionsKt.asSequence(dtoList);
            if (sequence != null) {
                // mapNotNull drops every DTO whose mapping returned null, so invalid, unknown or
                // rewarded dialog campaigns vanish before ids are compared.
                mapped = SequencesKt.mapNotNull(sequence, new CampaignMapFunction(rewarded));
                if (mapped != null) {
                    // distinctBy keeps the first campaign for each id in list order; for ids a, b,
                    // a the result is the first a followed by b.
                    distinct = SequencesKt.distinctBy(mapped, CampaignIdSelector.INSTANCE);
                    if (distinct != null) {
                        // The sequence steps are lazy; toList is what actually runs the mapping,
                        // once per DTO, in list order.
                        list = SequencesKt.toList(distinct);
                        if (list != null) {
                            return list;
                        }
                    }
                }
            }
        }
        // Reached when dtoList is null, giving an empty list so the group is still built.
        empty = CollectionsKt.emptyList();
        return empty;
    }

    /**
     * Static bridge that CampaignMapFunction calls with DEFAULT as the receiver; it forwards to
     * mapCampaign unchanged.
     */
    public static final Campaign mapCampaignStatic(DefaultConfigMapper $receiver, CampaignDto dto, boolean rewarded) {
        return $receiver.mapCampaign(dto, rewarded);
    }
}
