/*
 * Converts between the validated CacheState and the nullable CacheStateDto that is stored as JSON,
 * and encodes orientation as an integer on the way. toDto fills every DTO field. fromDto checks
 * the four required fields, returns null instead of throwing, and lets a missing or unrecognised
 * orientation become UNKNOWN.
 */
package app.campaign.cache.state;

import java.util.Map;

import app.campaign.cache.dto.CacheStateDto;
import app.campaign.cache.model.CacheState;
import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheStateMapper {

    @NotNull
    public final CacheStateDto toDto(@NotNull CacheState data) {
        return new CacheStateDto(
            data.getCampaignId(),
            data.getUrlsToFileNamesMap(),
            data.hasLoadErrors(),
            data.getCacheTimestamp(),
            orientationToInt(data.getOrientation())
        );
    }

    // Returns null when any required value is missing.
    @Nullable
    public final CacheState fromDto(@NotNull CacheStateDto dto) {
        // The catch covers every Throwable, including the IllegalArgumentException thrown below
        // for a missing field, so callers only ever get either a full CacheState or null.
        CacheState cacheState;
        try {
            String required = dto.getCampaignId();
            if (required == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Map<String, String> required2 = dto.getUrlsToFileNamesMap();
            if (required2 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Boolean required3 = dto.getHasLoadErrors();
            if (required3 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            boolean booleanValue = required3.booleanValue();
            // The timestamp is read as a Number and narrowed with longValue for the primitive
            // field.
            Number required4 = dto.getCacheTimestamp();
            if (required4 == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            cacheState = new CacheState(
                required,
                required2,
                booleanValue,
                required4.longValue(),
                intToOrientation(dto.getOrientation())
            );
        } catch (Throwable th) {
            cacheState = null;
        }
        return cacheState;
    }

    public final int orientationToInt(CacheState.Orientation orientation) {
        // LANDSCAPE maps to 1, PORTRAIT to 0 and UNKNOWN to -1. intToOrientation maps each of
        // these codes back to the same constant, so a write followed by a read keeps the
        // orientation.
        switch (orientation) {
            case LANDSCAPE:
                return 1;
            case PORTRAIT:
                return 0;
            case UNKNOWN:
                return -1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final CacheState.Orientation intToOrientation(Integer orientation) {
        // Only 0 and 1 are recognised. For example, null, -1 and 2 all give UNKNOWN.
        return (orientation != null && orientation.intValue() == 0)
            ? CacheState.Orientation.PORTRAIT
            : (orientation != null && orientation.intValue() == 1)
                ? CacheState.Orientation.LANDSCAPE
                : CacheState.Orientation.UNKNOWN;
    }
}
