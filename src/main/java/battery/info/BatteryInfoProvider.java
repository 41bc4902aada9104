package battery.info;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Callers of observeCharging receive the current state first, then each later change.
 */
public interface BatteryInfoProvider {

    /**
     * Provides current battery info
     */
    @NotNull
    BatteryInfo getBatteryInfo();

    /**
     * Observe current power charging state
     */
    @NotNull
    Observable<Boolean> observeCharging();
}
