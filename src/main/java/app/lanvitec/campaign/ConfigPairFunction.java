/*
 * Puts two configs into a Kotlin Pair, the first argument as old and the second as new;
 * CampaignManager's zip of consecutive configs relies on this order when it reads component1 and
 * component2.
 */
package app.lanvitec.campaign;

import app.lanvitec.model.LanviTecConfig;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class ConfigPairFunction
        implements io.reactivex.functions.BiFunction<LanviTecConfig, LanviTecConfig, Pair<? extends LanviTecConfig, ? extends LanviTecConfig>> {
    public static final ConfigPairFunction INSTANCE = new ConfigPairFunction();

    @Override
    @NotNull
    public final Pair<LanviTecConfig, LanviTecConfig> apply(@NotNull LanviTecConfig oldConfig, @NotNull LanviTecConfig newConfig) {
        return TuplesKt.to(oldConfig, newConfig);
    }
}
