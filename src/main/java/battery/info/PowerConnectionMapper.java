/*
 * Stateless mapper giving true for a power connected action and false for anything else, including
 * disconnected or a null action.
 */
package battery.info;

import android.content.Intent;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public final class PowerConnectionMapper implements Function<Intent, Boolean> {

    public static final PowerConnectionMapper INSTANCE = new PowerConnectionMapper();

    @Override
    public final Boolean apply(@NotNull Intent it) {
        return Intent.ACTION_POWER_CONNECTED.equals(it.getAction());
    }
}
