/*
 * Shared Logger2 subclass built with two fixed strings; BatteryInfoProviderImpl logs each charging
 * change through its debug method.
 */
package battery.app;

import app.sdk.log.Logger2;

import org.jetbrains.annotations.NotNull;

public final class BatteryModule extends Logger2 {

    @NotNull
    public static final BatteryModule INSTANCE = new BatteryModule();

    public BatteryModule() {
        super("EasyBattery", "com.lorrafen.battery");
    }
}
