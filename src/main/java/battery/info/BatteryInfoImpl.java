/*
 * Immutable battery snapshot holding level, temperature in °C, health code and charging flag,
 * filled once by the constructor; BatteryInfoProviderImpl creates one on each getBatteryInfo call.
 */
package battery.info;

public final class BatteryInfoImpl implements BatteryInfo {

    public final int level;

    public final float temperature;

    public final int health;

    public final boolean isCharging;

    public BatteryInfoImpl(int level, float temperature, int health, boolean isCharging) {
        this.level = level;
        this.temperature = temperature;
        this.health = health;
        this.isCharging = isCharging;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public float getTemperature() {
        return temperature;
    }

    @Override
    public int getHealth() {
        return health;
    }

    @Override
    public boolean isCharging() {
        return isCharging;
    }
}
