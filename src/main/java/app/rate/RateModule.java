/*
 * Decides when to prompt the user for a rating and launches the rating screen. One shared
 * instance, built through Factory from a Context, holds persistent counters in settings, the
 * current config, an event subject and an analytics logger. The config starts as DefaultRateConfig
 * and is replaced each time the config manager emits a remote config. showIfNeeded and
 * showDelayedBy count the request, ask settings whether this request is due, and then call
 * showRateDialog, which records the view, may switch prompts off for good, starts RateActivity and
 * publishes 1 on events.
 */
package app.rate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorrafen.rate.config.RateConfigAdapter;
import com.lorrafen.rate.ui.RateActivity;

import app.config.ConfigManager;
import activity.tracker.ActivityTracker;
import app.sdk.log.Logger2;
import app.rate.config.DefaultRateConfig;
import app.rate.config.RateConfig;
import app.rate.config.RemoteRateConfig;
import app.ratedialog.RateDialogFactory;
import app.ratedialog.RatePopupCallback;
import app.rate.event.EventLogger;
import app.rate.event.RateEvent;
import app.rate.log.RateLog;
import app.rate.settings.RateSettings;
import app.rate.settings.SharedPrefsRateSettings;
import app.util.SingletonHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class RateModule {
    @NotNull
    public static final Factory FACTORY = new Factory();

    public final RateSettings settings;
    /**
     * Volatile because the remote-config subscription writes it on a computation thread while the
     * show methods read it; the initial DefaultRateConfig reports disabled, so no prompt appears
     * until a remote config arrives.
     */
    public volatile RateConfig config;
    /**
     * Emits 1 each time showRateDialog launches the rating screen; the same subject is also handed
     * to RatePopupCallback in showFeedbackDialog.
     */
    public final PublishSubject<Integer> events;
    public final EventLogger analytics;

    public RateModule(Context context) {
        Context applicationContext = context.getApplicationContext();
        settings = new SharedPrefsRateSettings(applicationContext);
        config = new DefaultRateConfig();
        events = PublishSubject.create();
        analytics = new EventLogger(settings);
        // Errors from the config stream go to an empty consumer, so a failure ends updates without
        // notice and the last config stays in use.
        ConfigManager.Companion.getInstance()
                .observeConfig(RemoteRateConfig.class, new RateConfigAdapter())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .doOnNext(remoteConfig -> setConfig(remoteConfig))
                .subscribe(io.reactivex.internal.functions.Functions.emptyConsumer(),
                    io.reactivex.internal.functions.Functions.emptyConsumer());
        RateLog.INSTANCE.info("Rate module is initialized");
    }

    @NotNull
    public Observable<Integer> getEvents() {
        return events;
    }

    public boolean showIfNeeded() {
        if (!config.isEnabled()) {
            RateLog.INSTANCE.debug("Unable to create rate dialog: disabled in config");
            return false;
        }

        if (settings.isRateDisabled()) {
            RateLog.INSTANCE.debug("Unable to create rate dialog: functionality completed");
            return false;
        }

        // Every call that passes the two checks counts as one request, even if it is then skipped;
        // the increment comes first so shouldShowDialog judges the new count.
        settings.setRateCount(settings.getRateCount() + 1);

        if (settings.shouldShowDialog(config)) {
            return showRateDialog();
        } else {
            RateLog.INSTANCE.info("Rate dialog was skipped, rateCount = " + settings.getRateCount());
            return false;
        }
    }

    /**
     * Same checks as showIfNeeded, but the dialog opens on the main thread after delayMillis; true
     * means it was scheduled, and the later result of showRateDialog is discarded.
     */
    public boolean showDelayedBy(long delayMillis) {
        if (!config.isEnabled()) {
            RateLog.INSTANCE.debug("Unable to create rate dialog: disabled in config");
            return false;
        }

        if (settings.isRateDisabled()) {
            RateLog.INSTANCE.debug("Unable to create rate dialog: functionality completed");
            return false;
        }

        settings.setRateCount(settings.getRateCount() + 1);

        if (!settings.shouldShowDialog(config)) {
            RateLog.INSTANCE.info("Rate dialog was skipped, rateCount = " + settings.getRateCount());
            return false;
        }

        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> showRateDialog())
                .subscribe();

        return true;
    }

    public final void showFeedbackDialog(@NotNull Activity activity) {
        // Read once into a local so the dialog and the version passed to the callback come from
        // the same config even if a remote update lands meanwhile.
        RateConfig config = this.config;
        RateDialogFactory.INSTANCE.createDialog(activity, config,
                new RatePopupCallback(settings, analytics, events, String.valueOf(config.getVersion()))).show();
    }

    public final boolean showRateDialog() {
        Activity activity = ActivityTracker.getActivityLifecycle().getResumedActivity();
        // Without a resumed activity nothing is counted, logged or launched, and false is
        // returned.
        if (activity == null) {
            RateLog.INSTANCE.debug("Unable to create rate dialog: resumed activity is null");
            return false;
        }

        // setViewCount also stores the current request count as the last impression, which becomes
        // the new base for shouldShowDialog.
        settings.setViewCount(settings.getViewCount() + 1);
        analytics.logEvent(RateEvent.rate_popup_shown, String.valueOf(config.getVersion()));
        Logger2 log = RateLog.INSTANCE;
        log.info("Rate dialog was shown");

        // Example: with limit 3 the third shown dialog brings viewCount to 3, so the disabled flag
        // is set and later requests stop at isRateDisabled; a limit of zero or less disables after
        // the first view.
        if (settings.getViewCount() >= config.getLimit()) {
            settings.setRateDisabled(true);
            log.debug("Rate functionality disabled: limit reached");
        }

        Function1<Intent, Unit> configurer = IntentConfigurer.INSTANCE;
        Intent intent = new Intent(activity, RateActivity.class);
        configurer.invoke(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // A negative request code means no result is delivered back to the activity.
            activity.startActivityForResult(intent, -1, null);
        } else {
            activity.startActivityForResult(intent, -1);
        }
        events.onNext(1);

        return true;
    }

    public final void setConfig(RateConfig config) {
        this.config = config;
        RateLog.INSTANCE.debug("Rate config updated " + this.config);
    }

    @NotNull
    public static RateModule getInstance() {
        return FACTORY.getInstance();
    }

    /**
     * Supplies the shared RateModule through SingletonHolder, building it with
     * RateModuleConstructor from the Context passed to getInstance(Context).
     */
    public static final class Factory extends SingletonHolder<RateModule, Context> {
        public Factory() {
            super(RateModuleConstructor.INSTANCE);
        }

        @NotNull
        public RateModule getInstance() {
            return super.get();
        }

        @NotNull
        public RateModule getInstance(@NotNull Context arg) {
            return super.get(arg);
        }
    }
}
