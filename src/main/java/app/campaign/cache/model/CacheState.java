/*
 * Holds the non-null, validated form of a campaign's cache state: its id, the map from cached URLs
 * to stored file names, a load-error flag, a timestamp and the orientation. CacheStateMapper
 * builds it from the nullable DTO, and FileCacheStateManager decides from it whether a campaign
 * counts as cached. Instances are never changed; the copy methods build new ones. Equality and
 * hashing cover all five fields.
 */
package app.campaign.cache.model;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheState {

    @NotNull
    public final String campaignId;
    /**
     * FileCacheStateManager requires this map to be non-empty, to contain the campaign's URL to
     * cache, and to have an existing cached file for each of its keys.
     */
    @NotNull
    public final Map<String, String> urlsToFileNamesMap;
    /**
     * When true, the state is rejected as invalid both when it is written and when it is read.
     */
    public final boolean hasLoadErrors;
    /**
     * Takes part in equality and hashing, but the validation shown never checks it.
     */
    public final long cacheTimestamp;
    @NotNull
    public final Orientation orientation;

    public CacheState(
        @NotNull String campaignId,
        @NotNull Map<String, String> urlsToFileNamesMap,
        boolean hasLoadErrors,
        long cacheTimestamp,
        @NotNull Orientation orientation
    ) {
        this.campaignId = campaignId;
        this.urlsToFileNamesMap = urlsToFileNamesMap;
        this.hasLoadErrors = hasLoadErrors;
        this.cacheTimestamp = cacheTimestamp;
        this.orientation = orientation;
    }

    // Keeps the current value for the arguments whose bits are set in mask.
    public static CacheState copyWithDefaults(
        CacheState cacheState,
        String str,
        Map map,
        boolean hasLoadErrors,
        long cacheTimestamp,
        Orientation orientation,
        int mask,
        Object obj
    ) {
        // A set bit keeps the value from cacheState and a clear bit takes the argument. For
        // example, mask 8 keeps the current timestamp and replaces the other four fields. The last
        // parameter is not used.
        return cacheState.copy(
            (mask & 1) != 0 ? cacheState.campaignId : str,
            (mask & 2) != 0 ? cacheState.urlsToFileNamesMap : map,
            (mask & 4) != 0 ? cacheState.hasLoadErrors : hasLoadErrors,
            (mask & 8) != 0 ? cacheState.cacheTimestamp : cacheTimestamp,
            (mask & 16) != 0 ? cacheState.orientation : orientation
        );
    }

    public final long getCacheTimestamp() {
        return cacheTimestamp;
    }

    @NotNull
    public final String getCampaignId() {
        return campaignId;
    }

    public final boolean hasLoadErrors() {
        return hasLoadErrors;
    }

    @NotNull
    public final Orientation getOrientation() {
        return orientation;
    }

    @NotNull
    public final Map<String, String> getUrlsToFileNamesMap() {
        return urlsToFileNamesMap;
    }

    @NotNull
    public final CacheState copy(
        @NotNull String campaignId,
        @NotNull Map<String, String> urlsToFileNamesMap,
        boolean hasLoadErrors,
        long cacheTimestamp,
        @NotNull Orientation orientation
    ) {
        return new CacheState(campaignId, urlsToFileNamesMap, hasLoadErrors, cacheTimestamp, orientation);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheState)) {
            return false;
        }
        CacheState other = (CacheState) obj;
        return Objects.equals(campaignId, other.campaignId)
            && Objects.equals(urlsToFileNamesMap, other.urlsToFileNamesMap)
            && hasLoadErrors == other.hasLoadErrors
            && cacheTimestamp == other.cacheTimestamp
            && Objects.equals(orientation, other.orientation);
    }

    @Override
    public int hashCode() {
        String str = campaignId;
        int i = 0;
        // Uses the same 31-multiplier scheme as the DTO, so the two hashes line up field by field.
        // The null checks make a null campaignId, map or orientation add 0 instead of throwing.
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + (urlsToFileNamesMap != null ? urlsToFileNamesMap.hashCode() : 0)) * 31;
        int loadErrorsHash = hasLoadErrors ? 1 : 0;
        // Long.hashCode XORs the high and low 32 bits of the timestamp into one int.
        int timestampHash = Long.hashCode(cacheTimestamp);
        Orientation currentOrientation = orientation;
        if (currentOrientation != null) {
            i = currentOrientation.hashCode();
        }
        return ((((hashCode + loadErrorsHash) * 31) + timestampHash) * 31) + i;
    }

    @NotNull
    @Override
    public String toString() {
        return "CampaignCacheState(campaignId="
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

    /**
     * UNKNOWN is the result for any orientation code the mapper does not recognise, and a state
     * with UNKNOWN is never treated as valid.
     */
    public enum Orientation {
        PORTRAIT,
        LANDSCAPE,
        UNKNOWN;

        Orientation() {}
    }
}
