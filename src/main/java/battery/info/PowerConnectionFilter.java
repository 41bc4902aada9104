/*
 * Stateless predicate that passes only power connected and power disconnected intents. A null
 * action fails both checks without throwing, because equals is called on the constants.
 */
package battery.info;

import android.content.Intent;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

public final class PowerConnectionFilter implements Predicate<Intent> {

    public static final PowerConnectionFilter INSTANCE = new PowerConnectionFilter();

    @Override
    public final boolean test(@NotNull Intent it) {
        return Intent.ACTION_POWER_CONNECTED.equals(it.getAction())
                || Intent.ACTION_POWER_DISCONNECTED.equals(it.getAction());
    }
}
