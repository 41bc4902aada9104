/*
 * Holds a campaign's cache state in the form that is written to and read from JSON with Gson, so
 * every field may be null when a stored file lacks it. CacheStateMapper turns it into the
 * validated CacheState and back. Two instances are equal when all five fields are equal, and the
 * hash mixes the same five fields.
 */
package app.campaign.cache.dto;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheStateDto {

    @Nullable
    public final String campaignId;
    @Nullable
    public final Map<String, String> urlsToFileNamesMap;
    @Nullable
    public final Boolean hasLoadErrors;
    @Nullable
    public final Long cacheTimestamp;
    /**
     * Integer code for orientation: CacheStateMapper writes 0 for portrait, 1 for landscape and -1
     * for unknown, and reads null or any other number back as unknown.
     */
    @Nullable
    public final Integer orientation;

    public CacheStateDto(
        @Nullable String campaignId,
        @Nullable Map<String, String> urlsToFileNamesMap,
        @Nullable Boolean hasLoadErrors,
        @Nullable Long cacheTimestamp,
        @Nullable Integer orientation
    ) {
        this.campaignId = campaignId;
        this.urlsToFileNamesMap = urlsToFileNamesMap;
        this.hasLoadErrors = hasLoadErrors;
        this.cacheTimestamp = cacheTimestamp;
        this.orientation = orientation;
    }

    public CacheStateDto() {
        // Mask 31 is binary 11111, so all five bits are set and every field starts as null.
        this(null, null, null, null, null, 31, null);
    }

    // Uses null for the arguments whose bits are set in mask.
    public CacheStateDto(
        String str,
        Map map,
        Boolean bool,
        Long l,
        Integer num,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // Each bit picks one argument in declaration order. For example, mask 5 (bits 1 and 4)
        // nulls campaignId and hasLoadErrors and keeps the other three arguments as passed.
        this(
            (mask & 1) != 0 ? null : str,
            (mask & 2) != 0 ? null : map,
            (mask & 4) != 0 ? null : bool,
            (mask & 8) != 0 ? null : l,
            (mask & 16) != 0 ? null : num
        );
    }

    @Nullable
    public final Long getCacheTimestamp() {
        return cacheTimestamp;
    }

    @Nullable
    public final String getCampaignId() {
        return campaignId;
    }

    @Nullable
    public final Boolean getHasLoadErrors() {
        return hasLoadErrors;
    }

    @Nullable
    public final Integer getOrientation() {
        return orientation;
    }

    @Nullable
    public final Map<String, String> getUrlsToFileNamesMap() {
        return urlsToFileNamesMap;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheStateDto)) {
            return false;
        }
        CacheStateDto other = (CacheStateDto) obj;
        return Objects.equals(campaignId, other.campaignId)
            && Objects.equals(urlsToFileNamesMap, other.urlsToFileNamesMap)
            && Objects.equals(hasLoadErrors, other.hasLoadErrors)
            && Objects.equals(cacheTimestamp, other.cacheTimestamp)
            && Objects.equals(orientation, other.orientation);
    }

    @Override
    public int hashCode() {
        // Each field adds 0 when null, so an all-null instance hashes to 0; otherwise every
        // earlier term is multiplied by 31 before the next field is added.
        return ((((((((campaignId != null ? campaignId.hashCode() : 0) * 31)
            + (urlsToFileNamesMap != null ? urlsToFileNamesMap.hashCode() : 0)) * 31)
            + (hasLoadErrors != null ? hasLoadErrors.hashCode() : 0)) * 31)
            + (cacheTimestamp != null ? cacheTimestamp.hashCode() : 0)) * 31)
            + (orientation != null ? orientation.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "CampaignCacheStateDto(campaignId="
            + campaignId
            + ", urlsToFileNamesMap="
            + urlsToFileNamesMap
            + ", hasLoadErrors="
            + hasLoadErrors
            + ", cacheTimestamp="
            + cacheTimestamp
            + ", orientation="
            + orientation
            + ")";
    }
}
