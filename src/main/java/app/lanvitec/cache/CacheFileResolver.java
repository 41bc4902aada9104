/*
 * Builds File paths for campaign cache content, with one directory per campaign id under the app
 * cache directory. Only paths are computed here; nothing is created or deleted. Cached files are
 * found through a cache state's URL-to-file-name map, and new temp files get a random UUID name in
 * the same campaign directory.
 */
package app.lanvitec.cache;

import android.content.Context;

import app.campaign.cache.model.CacheState;
import app.lanvitec.model.BaseCampaign;

import java.io.File;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All paths live under the app cache directory, in modules-lanvitec/campaignId/.
 */
public final class CacheFileResolver {

    @NotNull
    public final File newTempFile(@NotNull Context context, @NotNull BaseCampaign campaign) {
        return new File(getCampaignDir(context, campaign), UUID.randomUUID().toString());
    }

    @NotNull
    public final File getCampaignDir(@NotNull Context context, @NotNull BaseCampaign campaign) {
        return getCacheDirectory(context, campaign.getId());
    }

    @Nullable
    public final File getCachedFile(@NotNull Context context, @NotNull CacheState campaignCacheState,
            @NotNull String url) {
        // Returns null when the URL has no entry in the state's map.
        String fileName = campaignCacheState.getUrlsToFileNamesMap().get(url);
        return fileName != null ? new File(getCacheDirectory(context, campaignCacheState.getCampaignId()), fileName)
                : null;
    }

    public final File getCacheDirectory(Context context, String campaignId) {
        return new File(context.getCacheDir() + "/modules-lanvitec/" + campaignId + "/");
    }
}
