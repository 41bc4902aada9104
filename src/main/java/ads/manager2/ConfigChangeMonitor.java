/*
 * Listens for system configuration-change broadcasts and re-reads the device orientation on each
 * one, through the application context held by the base class. The registered flag makes repeated
 * register or unregister calls harmless.
 */
package ads.manager2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ConfigChangeMonitor extends OrientationMonitor {

	public final class ConfigReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
				updateOrientation();
			}
		}
	}
	
	public static final IntentFilter CONFIG_CHANGED_FILTER = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);

	public boolean registered;
	public ConfigReceiver receiver;
	
	/**
	 * Runs from the base constructor before this class's own field initializers, so registered and
	 * receiver must stay without initializers or their values would be overwritten.
	 */
	@Override
	public void setup(Context CONTEXT) {
		registered = false;
		receiver = new ConfigReceiver();
	}
	
	@Override
	public void unregister() {
		if(registered) {
			appContext.unregisterReceiver(receiver);
			registered = false;
		}
	}
	
	@Override
	public void register() {
		if(!registered) {
			appContext.registerReceiver(receiver, CONFIG_CHANGED_FILTER);
			registered = true;
		}
	}
}
