/*
 * Stores each campaign's cache state as state.json in the campaign directory that
 * CacheFileResolver returns, converting through CacheStateMapper and Gson. isCached reads that
 * file, maps it and validates it against the campaign and the cached files on disk.
 * updateCacheState validates first: valid data is written as JSON, and invalid data causes the
 * whole campaign directory to be deleted. The shared isStateValid check means that any state which
 * gets written also has to pass the same checks when it is read back.
 */
package app.campaign.cache.state;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import app.lanvitec.cache.CacheFileResolver;
import app.campaign.cache.dto.CacheStateDto;
import app.campaign.cache.model.CacheState;
import app.lanvitec.model.BaseCampaign;
import sdk.core.crosspromo.log.CrossPromoLogs;
import sdk.core.crosspromo.util.RxUtils;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileCacheStateManager implements CacheStateManager {

    public final Context context;
    public final Gson gson;
    public final CacheFileResolver cacheFileProvider;
    public final CacheStateMapper mapper;

    public FileCacheStateManager(
        @NotNull Context context,
        @NotNull Gson gson,
        @NotNull CacheFileResolver cacheFileProvider,
        @NotNull CacheStateMapper mapper
    ) {
        this.context = context;
        this.gson = gson;
        this.cacheFileProvider = cacheFileProvider;
        this.mapper = mapper;
    }

    // Uses default instances for the arguments whose bits are set in mask.
    public FileCacheStateManager(
        Context context,
        Gson gson,
        CacheFileResolver cacheFileProvider,
        CacheStateMapper mapper,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // The context is always passed through. Mask bits 2, 4 and 8 replace gson, the resolver
        // and the mapper with new default instances; for example, mask 14 uses all three defaults.
        this(
            context,
            (mask & 2) != 0 ? new Gson() : gson,
            (mask & 4) != 0 ? new CacheFileResolver() : cacheFileProvider,
            (mask & 8) != 0 ? new CacheStateMapper() : mapper
        );
    }

    @Override
    public boolean isCached(@NotNull BaseCampaign campaign) {
        // Every call rereads and revalidates the file, including one existence check for each
        // cached URL, so this method does file I/O on every use.
        return readCacheState(campaign) != null;
    }

    @NotNull
    @Override
    public Completable updateCacheState(@NotNull BaseCampaign campaign, @NotNull CacheState data) {
        CrossPromoLogs.logger.log("CacheStateManager#updateCacheState, data: " + data);
        // Completable.fromAction runs only when subscribed, so nothing is written until then. For
        // invalid data, deleting the campaign directory also removes state.json, so a later
        // isCached returns false.
        return isStateValid(data, campaign)
            ? Completable.fromAction(new Action() {
                @Override
                public final void run() throws IOException {
                    FilesKt.writeText(
                        stateFile(context, campaign),
                        gson.toJson(
                            mapper.toDto(data),
                            CacheStateDto.class
                        ),
                        Charsets.UTF_8
                    );
                }
            })
            : RxUtils.deleteFile(cacheFileProvider.getCampaignDir(context, campaign));
    }

    public final File stateFile(Context context, BaseCampaign campaign) {
        // Reading and writing both build the path here, so they always agree on where the state
        // file lives.
        return new File(cacheFileProvider.getCampaignDir(context, campaign), "state.json");
    }

    @Nullable
    public CacheState readCacheState(@NotNull BaseCampaign campaign) {
        File stateFile = stateFile(context, campaign);
        // A missing file is the normal not-yet-cached case and is reported as null rather than as
        // an error.
        if (!stateFile.exists()) {
            CrossPromoLogs.logger.log("Can't get campaign cache state: file doesn't exist, campaign: " + campaign);
            return null;
        }
        CacheStateMapper cacheStateMapper = mapper;
        // Malformed JSON is logged and reported as no state. Gson returns null for an
        // empty file, and fromDto turns that into null.
        CacheStateDto dto;
        try {
            dto = gson.fromJson(FilesKt.readText(stateFile, Charsets.UTF_8), CacheStateDto.class);
        } catch (JsonParseException e) {
            CrossPromoLogs.logger.log("Can't get campaign cache state: malformed state file, campaign: " + campaign);
            return null;
        }
        CacheState cacheState = cacheStateMapper.fromDto(dto);
        // A state that maps successfully can still be stale, for example if it belongs to another
        // campaign id or its files are gone, so it is validated again before being returned.
        return isStateValid(cacheState, campaign) ? cacheState : null;
    }

    public final boolean isStateValid(CacheState cacheState, BaseCampaign campaign) {
        // The checks run in order and the first failure logs its reason and returns false. The
        // cheap field checks come before the per-URL file checks, which touch the disk.
        if (cacheState == null) {
            CrossPromoLogs.logger.log("Cache state is not valid: cache state is missing/null, campaign: " + campaign);
            return false;
        }
        if (cacheState.hasLoadErrors()) {
            CrossPromoLogs.logger.log("Cache state is not valid: hasLoadErrors is true, campaign: " + campaign);
            return false;
        }
        // Objects.equals is used so that a null campaign id on either side gives a mismatch
        // instead of an exception.
        if (!Objects.equals(cacheState.getCampaignId(), campaign.getId())) {
            CrossPromoLogs.logger.log(
                "Cache state is not valid: requested campaign id doesn't match stored in cache state" + ", campaign: " + campaign
            );
            return false;
        }
        if (cacheState.getOrientation() == CacheState.Orientation.UNKNOWN) {
            CrossPromoLogs.logger.log("Cache state is not valid: orientation is unknown, campaign: " + campaign);
            return false;
        }
        if (cacheState.getUrlsToFileNamesMap().isEmpty()) {
            CrossPromoLogs.logger.log("Cache state is not valid: no urls");
            return false;
        }
        // The campaign's own URL to cache must be one of the stored keys; other stored URLs alone
        // do not make the state valid.
        if (!cacheState.getUrlsToFileNamesMap().containsKey(campaign.getUrlToCache())) {
            CrossPromoLogs.logger.log("Cache state is not valid: url to cache is not in urls map");
            return false;
        }
        // Each key must resolve to a file that exists, and a null result from the resolver counts
        // as missing. For example, with three URLs where the second file was deleted, the loop
        // returns false after checking two.
        Iterator<String> iterator = cacheState.getUrlsToFileNamesMap().keySet().iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            File cachedFile = cacheFileProvider.getCachedFile(context, cacheState, url);
            if (cachedFile == null || !cachedFile.exists()) {
                CrossPromoLogs.logger.log("Cache state is not valid: not all urls are cached. Missing url: " + url);
                return false;
            }
        }
        CrossPromoLogs.logger.log("Cache state is valid, campaign: " + campaign);
        return true;
    }
}
