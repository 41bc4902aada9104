/*
 * Event settings variant that drops writes to the complete-popup flag and always reports it as
 * shown; all other behaviour comes from EventSettingsImpl.
 */
package app.config2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class DebugSeasonDialog extends EventSettingsImpl {
	// Not stored in debug mode.
	@Override
	public void setCompletePopupShown(boolean value) {
	}

	@Override
	public boolean isCompletePopupShown() {
		return true;
	}

	public DebugSeasonDialog(@NotNull Context context, int seasonId) {
		super(context, seasonId);
	}
}
