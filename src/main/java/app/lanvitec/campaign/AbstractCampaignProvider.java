package app.lanvitec.campaign;

import android.content.Context;

import app.lanvitec.model.CampaignGroup;
import lanvitec.settings.LanviTecStorage;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps what both providers need: the application context (for installed-app checks), the
 * storage of counters and markers, and the current campaign group, empty until the first config
 * is applied.
 */
public abstract class AbstractCampaignProvider implements CampaignProvider {
    @NotNull
    public final Context appContext;
    @NotNull
    public final LanviTecStorage storage;
    @NotNull
    public volatile CampaignGroup group = new CampaignGroup(false, CollectionsKt.emptyList());

    public AbstractCampaignProvider(@NotNull Context context, @NotNull LanviTecStorage storage) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.storage = storage;
    }

    @NotNull
    public final Context getAppContext() {
        return appContext;
    }

    @NotNull
    public final LanviTecStorage getStorage() {
        return storage;
    }

    @NotNull
    public final CampaignGroup getGroup() {
        return group;
    }

    @Override
    public void updateGroup(@NotNull CampaignGroup group) {
        this.group = group;
    }
}
