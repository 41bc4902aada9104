/*
 * Callbacks a shown campaign reports through: click returns a Completable for its tracking, while
 * close, reward and impression return nothing; cache state comes from CacheStateProvider.
 */
package lanvitec.ui;

import com.lorrafen.lanvitec.model.Campaign;

import app.lanvitec.cache.CacheStateProvider;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public interface LanviTecListener
extends CacheStateProvider {
    @NotNull
    public Completable onClick(@NotNull Campaign campaign);

    public void onClose(@NotNull Campaign campaign);

    public void onReward(@NotNull Campaign campaign);

    public void onImpression(@NotNull Campaign campaign);
}
