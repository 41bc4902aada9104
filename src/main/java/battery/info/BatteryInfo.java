package battery.info;

/**
 * Provides some simple battery info
 */
public interface BatteryInfo {

    /**
     * Current battery level
     */
    int getLevel();

    /**
     * Current battery temperature in °C
     */
    float getTemperature();

    /**
     * Current battery health
     */
    int getHealth();

    /**
     * Shows if battery is charging now
     */
    boolean isCharging();
}
