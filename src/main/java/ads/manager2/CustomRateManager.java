/*
 * Decides when to show a custom rate-the-app dialog, counts showings and rate attempts in
 * persistent settings, and reports each dialog action to analytics with those counts. The config
 * starts as a default and is replaced whenever the remote config emits. tryShowDialog checks the
 * config and settings gates and bumps the rate count. If the settings allow it, it schedules
 * showDialog on the main thread after a delay, and showDialog counts the view and disables the
 * feature once the view limit is reached.
 */
package ads.manager2;

import android.app.Activity;
import android.content.Context;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.config.ConfigManager;
import app.device.LinksKt;
import app.rate.config.DefaultRateConfig;
import app.rate.config.RateConfig;
import app.rate.config.RateTexts;
import app.rate.config.RemoteRateConfig;
import app.rate.settings.RateSettings;
import app.rate.settings.SharedPrefsRateSettings;
import com.lorrafen.sudoku.R;
import app.season.dialog.InfoDialog;
import app.ui.util2.DialogHelper;
import activity.tracker.ActivityTracker;
import analytics.event.Event.EventBuilder;

import com.lorrafen.rate.config.RateConfigAdapter;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CustomRateManager {
	
    /**
     * Volatile because updateConfig writes it from a computation thread while the main thread
     * reads it.
     */
    public volatile RateConfig config;
    public final RateSettings store;
	
    public CustomRateManager(Context context) {
        store = new SharedPrefsRateSettings(context.getApplicationContext());
        config = new DefaultRateConfig();

        // Each remote config emission, mapped through the adapter, replaces the current config;
        // the returned subscription is not kept, so it runs as long as the config stream does.
        ConfigManager.getInstance()
                .observeConfig(RemoteRateConfig.class, new RateConfigAdapter())
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .doOnNext(CustomRateManager.this::updateConfig)
                .subscribe();
	
		timber.log.Timber.d("CustomRate module is created");
    }
	
    public final void updateConfig(RateConfig config) {
        this.config = config;
        timber.log.Timber.v("CustomRate config updated " + this.config);
    }
    
	private void showDialogDelayed(Long delayed) throws Exception {
        showDialog();
	}
    
	public final void showDialog() {
		Activity activity = ActivityTracker.getActivityLifecycle().getResumedActivity();
		// Also covers a null activity, since instanceof is false for null.
		if(!(activity instanceof androidx.appcompat.app.AppCompatActivity)) {
			timber.log.Timber.v("Unable to create custom rate dialog: activity is null");
			return;
		}
		
        store.setViewCount(store.getViewCount() + 1);
		trackPopup(AnalyticsEvent.rate_popup_shown);
		
		timber.log.Timber.d("CustomRate dialog was shown");
		
		// The view is counted before this check, so with a limit of 3 the third showing itself
		// disables further dialogs, yet that dialog is still shown.
		if (store.getViewCount() >= config.getLimit()) {
			store.setRateDisabled(true);
			timber.log.Timber.v("CustomRate functionality disabled: limit reached");
        }
		
		DialogHelper.showDialog((androidx.appcompat.app.AppCompatActivity) activity, R.layout.dialog_custom_rate, "custom_rate_dialog", new InfoDialog());
	}
	
    private EventBuilder addRateParams(EventBuilder event) {
        return event
				.putInt(AnalyticsParam.count, store.getRateCount())
                .putValue(AnalyticsParam.id, Integer.toString(config.getVersion()))
                .putInt(AnalyticsParam.viewCount, store.getViewCount());
    }
	
	public boolean tryShowDialog() {
        if (!config.isEnabled()) {
            timber.log.Timber.v("Unable to create custom rate dialog: disabled in config");
            return false;
        }
        if (store.isRateDisabled()) {
            timber.log.Timber.v("Unable to create custom rate dialog: functionality completed");
            return false;
        }

        // Counted on every call that passes the gates above, including calls the settings then
        // skip.
        store.setRateCount(store.getRateCount() + 1);
        if (!store.shouldShowDialog(config)) {
            timber.log.Timber.d("CustomRate dialog was skipped, rateCount " + store.getRateCount());
            return false;
        }
						
        // Waits 2200 ms and then shows the dialog on the main thread; showDialog looks up the
        // resumed activity again, since it may have changed during the wait.
        Observable.timer(2200L, TimeUnit.MILLISECONDS)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnNext(this::showDialogDelayed)
				.subscribe();
		
		return true;
	}
	
    public RateTexts getConfig() {
        return config;
    }	
	
	public final void trackPopup(AnalyticsEvent rateState) {
		rateState.send(this::addRateParams);
	}

	
    public void onLaterClicked() {		
		trackPopup(AnalyticsEvent.rate_popup_shown_later);
		timber.log.Timber.v("CustomRate no clicked");
    }
	
    public void onRateClicked(Context context) {
        store.setRated(true);
		trackPopup(AnalyticsEvent.rate_popup_shown_rate);
		timber.log.Timber.v("CustomRate yes clicked");
       
		LinksKt.openAppInPlayStore(context, context.getPackageName());
    }
}
