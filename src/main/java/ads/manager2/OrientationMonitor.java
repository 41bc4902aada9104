/*
 * Tracks the device orientation as a process-wide singleton and sends an analytics event each time
 * an orientation starts or stops being current. attachContext must run before getInstance, because
 * the constructor registers for changes and reads the orientation through the shared application
 * context. On each change the old orientation's flag is cleared and its event sent, then the new
 * orientation's event is sent and its flag set.
 */
package ads.manager2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;

import app.analytics2.AnalyticsEvent;
import app.analytics2.CrashReporter;

import timber.log.Timber;

@SuppressLint("StaticFieldLeak")
public abstract class OrientationMonitor {
	
	public static void attachContext(Context CONTEXT) {
		if(CONTEXT == null) CrashReporter.logNonFatal("Invalid null context");
		appContext = CONTEXT.getApplicationContext();
	}
	
	public static Context appContext;
	
	public static OrientationMonitor instance;

	public static synchronized OrientationMonitor getInstance() {
		if (instance == null) instance = new ConfigChangeMonitor();
		return instance;
	}
	
	public OrientationMonitor() {	
		setup(appContext);
		register();
		updateOrientation();
	}
	
	public int orientation = Configuration.ORIENTATION_UNDEFINED;
	public boolean landscapeActive = false;
	public boolean portraitActive = false;
	
	public abstract void setup(Context CONTEXT);
	
	/**
	 * reset sets orientation to undefined, so the next start treats any orientation as new and
	 * sends its event again.
	 */
	public final void stop() {
		unregister();
		reset();
	}
	
	public final void start() {
		register();
		updateOrientation();
	}
	
	public abstract void unregister();
	public abstract void register();
	
	public final void resetOrientationFlags() {
		if(portraitActive) {
			AnalyticsEvent.time_in_portrait.sendWithDefaults();
			portraitActive = false;
		}
		
		if(landscapeActive) {
			AnalyticsEvent.time_in_landscape.sendWithDefaults();
			landscapeActive = false;
		}
	}
	
	public final void applyOrientation(int orientation) {
		switch(orientation) {
			case Configuration.ORIENTATION_PORTRAIT: {
				AnalyticsEvent.time_in_portrait.sendWithDefaults();
				portraitActive = true;
				break;
			}
			case Configuration.ORIENTATION_LANDSCAPE: {
				AnalyticsEvent.time_in_landscape.sendWithDefaults();
				landscapeActive = true;
				break;
			}
			default: {
				Timber.e("Unknown device orientation");
				break;
			}
		}
	}
	
	public synchronized void reset() {
		orientation = Configuration.ORIENTATION_UNDEFINED;
		resetOrientationFlags();
	}
	
	public synchronized void updateOrientation() {
		int newOrientation = appContext.getResources().getConfiguration().orientation;
		// Only a real change sends events; repeated broadcasts with the same orientation send
		// nothing.
		if(newOrientation != orientation) {
			orientation = newOrientation;
			resetOrientationFlags();
			applyOrientation(orientation);
		}
	}
}
