/*
 * Reads battery state on demand from the sticky battery-changed broadcast and keeps a charging
 * flag stream current from power connect and disconnect broadcasts. The constructor seeds a
 * BehaviorSubject with the present charging state. It then subscribes a pipeline from
 * BroadcastObservable, through SubscribeAdapter and ChargingSubscribeAdapter, filtered by
 * PowerConnectionFilter and mapped by PowerConnectionMapper, that pushes each value into the
 * subject. observeCharging returns that subject, so each new subscriber gets the latest value
 * first.
 */
package battery.info;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import battery.app.BatteryModule;

import app.rx.BroadcastObservable;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.jetbrains.annotations.NotNull;

public final class BatteryInfoProviderImpl implements BatteryInfoProvider {

    public final Context context;

    public final BehaviorSubject<Boolean> chargingSubject;

    public BatteryInfoProviderImpl(@NotNull Context context) {
        this.context = context;
        // getBatteryInfo reads context, so context has to be assigned before this line.
        chargingSubject = BehaviorSubject.createDefault(getBatteryInfo().isCharging());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);

        BroadcastObservable broadcast = new BroadcastObservable(context, intentFilter);
        Observable.create(new SubscribeAdapter(new ChargingSubscribeAdapter(broadcast)))
                .filter(PowerConnectionFilter.INSTANCE)
                .map(PowerConnectionMapper.INSTANCE)
                .doOnNext(isCharging -> {
                    BatteryModule.INSTANCE.debug("Battery isCharging: " + isCharging);
                    chargingSubject.onNext(isCharging);
                })
                .subscribe();
    }

    @Override
    @NotNull
    public BatteryInfo getBatteryInfo() {
        // Registering a null receiver with this filter returns the last sticky battery intent
        // without registering anything. The result can be null, which is why every extra below has
        // a fallback.
        Intent batteryStatus = context.registerReceiver(
                null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );

        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) : 0;
        // The temperature extra is in tenths of a degree, so 253 becomes 25.3 °C; a missing intent
        // gives 0.0.
        float temperature =
                (batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) : 0) / 10.0F;
        int health = batteryStatus != null
                ? batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
                : BatteryManager.BATTERY_HEALTH_UNKNOWN;
        int cableState = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) : 0;
        // Any nonzero plugged source counts as charging; a missing intent or unplugged state gives
        // false.
        boolean isCharging = cableState != 0;

        return new BatteryInfoImpl(level, temperature, health, isCharging);
    }

    @Override
    @NotNull
    public Observable<Boolean> observeCharging() {
        return chargingSubject;
    }
}
