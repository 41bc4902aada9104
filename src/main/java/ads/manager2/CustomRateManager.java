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
import app.res.LayoutIds2;
import app.season.dialog.InfoDialog;
import app.ui.util2.DialogHelper;
import activity.tracker.ActivityTracker;
import analytics.event.EventBuilder;

import com.lorrafen.rate.config.RateConfigAdapter;

import j.b.r;

import java.util.concurrent.TimeUnit;

/**
 * Decides when to show the custom rate dialog and counts attempts and views in RateSettings.
 * DefaultRateConfig applies until the remote config arrives.
 */
public class CustomRateManager {
	
    public RateConfig config;
    public final RateSettings store;
	
    public CustomRateManager(Context context) {
        store = new SharedPrefsRateSettings(context.getApplicationContext());
        config = new DefaultRateConfig();

        // Every remote config emission replaces config, so limits and flags can change while the
        // app runs.
        ConfigManager.getInstance()
                .observeConfig(RemoteRateConfig.class, new RateConfigAdapter())
                .A0(j.b.m0.a.a())
                .F(CustomRateManager.this::updateConfig)
                .v0();
	
		o.a.a.a("CustomRate module is created");
    }
	
    public final void updateConfig(RateConfig config) {
        this.config = config;
        o.a.a.g("CustomRate config updated " + this.config);
    }
    
	/**
	 * The timer value is ignored; it only triggers showDialog.
	 */
	private void showDialogDelayed(Long delayed) throws Exception {
        showDialog();
	}
    
	public final void showDialog() {
		Activity activity = ActivityTracker.requireLifecycle().getLifecycle();
		// Nothing is counted or tracked unless the tracked activity is a g.b.k.c.
		if(!(activity instanceof g.b.k.c)) {
			o.a.a.g("Unable to create custom rate dialog: activity is null");
			return;
		}
		
        // The view count rises before the limit check. With limit 3, the third dialog is still
        // shown and it disables all later ones.
        store.setViewCount(store.getViewCount() + 1);
		trackPopup(AnalyticsEvent.rate_popup_shown);
		
		o.a.a.a("CustomRate dialog was shown");
		
		if (store.getViewCount() >= config.getLimit()) {
			store.setRateDisabled(true);
			o.a.a.g("CustomRate functionality disabled: limit reached");
        }
		
		DialogHelper.showDialog((g.b.k.c) activity, LayoutIds2.customRateDialog, "custom_rate_dialog", new InfoDialog());
	}
	
    private EventBuilder addRateParams(EventBuilder event) {
        return event
				.putInt(AnalyticsParam.count, store.getRateCount())
                .putValue(AnalyticsParam.id, Integer.toString(config.getVersion()))
                .putInt(AnalyticsParam.viewCount, store.getViewCount());
    }
	
	public boolean tryShowDialog() {
        if (!config.isEnabled()) {
            o.a.a.g("Unable to create custom rate dialog: disabled in config");
            return false;
        }
        if (store.isRateDisabled()) {
            o.a.a.g("Unable to create custom rate dialog: functionality completed");
            return false;
        }

        // rateCount grows on every attempt that passes both checks above, including attempts
        // shouldShowDialog skips. Disabled attempts are not counted.
        store.setRateCount(store.getRateCount() + 1);
        if (!store.shouldShowDialog(config)) {
            o.a.a.a("CustomRate dialog was skipped, rateCount " + store.getRateCount());
            return false;
        }
						
        // Returns true once scheduled, 2200 ms ahead. showDialog can still find no suitable
        // activity when it fires.
        r.K0(2200L, TimeUnit.MILLISECONDS)
				.k0(j.b.c0.c.a.a())
				.F(this::showDialogDelayed)
				.v0();
		
		return true;
	}
	
    public RateTexts getConfig() {
        return config;
    }	
	
	/**
	 * Each event carries rateCount, config version and viewCount as read at send time.
	 */
	public final void trackPopup(AnalyticsEvent rateState) {
		rateState.send(this::addRateParams);
	}

	
    public void onLaterClicked() {		
		trackPopup(AnalyticsEvent.rate_popup_shown_later);
		o.a.a.g("CustomRate no clicked");
    }
	
    public void onRateClicked(Context context) {
        // Marks the user as rated before the store page opens.
        store.setRated(true);
		trackPopup(AnalyticsEvent.rate_popup_shown_rate);
		o.a.a.g("CustomRate yes clicked");
       
		LinksKt.openAppInPlayStore(context, context.getPackageName());
    }
}
