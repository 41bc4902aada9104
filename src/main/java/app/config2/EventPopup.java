/*
 * Base for season-event popups that turns the fragment arguments into shared state for subclasses.
 * onCreate reads the event id and placement and looks the event up in the remote config. From that
 * it builds the event wrapper, analytics logger and banner info, which subclasses read in
 * onCreateDialog through the getters. When no event matches the id, the popup dismisses itself and
 * stops showing a dialog, yet onCreate still builds the logger and banner info from null inputs.
 */
package app.config2;

import android.content.Context;
import android.os.Bundle;

import app.level.config.SeasonBannerFactory;
import app.level.config.SeasonBrief;
import app.level.config.SeasonConfig;
import app.level.config.SeasonInfoExtra2;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import seasons.event.tracking.LiveOpsAnalytics;
import seasons.event.tracking.PopupPlacement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base popup with season info.
 */
public class EventPopup extends SizedDialog {
	public int eventId = -1;
	@NotNull
	public PopupPlacement placement = PopupPlacement.NOT_SPECIFIED;
	@NotNull
	public EventPages eventWrapper;
	@NotNull
	public LiveOpsAnalytics liveopsLogger;
	@NotNull
	public SeasonInfoExtra2 seasonInfoExtra;

	public EventPopup() {
		// Mask 1 makes SizedDialog use its 320 dp default width, so the 0 passed here is ignored.
		super(0.0F, 1, null);
	}

	@NotNull
	public final EventPages getEventWrapper() {
		return eventWrapper;
	}

	@NotNull
	public final LiveOpsAnalytics getLiveopsLogger() {
		return liveopsLogger;
	}

	@NotNull
	public final PopupPlacement getPlacement() {
		return placement;
	}

	public final int getEventId() {
		return eventId;
	}

	@NotNull
	public final SeasonInfoExtra2 getSeasonInfoExtra() {
		return seasonInfoExtra;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing id argument becomes -1, which is then looked up like any other id.
		eventId = requireArguments().getInt("seasons.popup.event.id", -1);
		SeasonalEvent event = RemoteConfig.getInstance().getEventAt(eventId);
		Bundle bundle = requireArguments();
		String placementString = bundle.getString("seasons.popup.placement");
		// The placement is read back as the constant's name string; valueOf throws
		// IllegalArgumentException if the string matches no PopupPlacement constant.
		placement = placementString != null ? PopupPlacement.valueOf(placementString) :
						PopupPlacement.NOT_SPECIFIED;
		if (event != null) {
			Context context = requireContext();
			eventWrapper = new EventPages(context, event);
		} else {
			dismiss();
			// No dialog is built after the dismiss, so subclasses' onCreateDialog never sees the
			// missing eventWrapper.
			setShowsDialog(false);
		}
		int luckyWheelEventId = eventId;
		SeasonBrief.Companion companion = SeasonBrief.Companion;
		Context context2 = requireContext();
		SeasonBrief loadBrief = companion.loadBrief(context2, event);
		String eventName = loadBrief != null ? loadBrief.getName() : null;
		liveopsLogger = new LiveOpsAnalytics(luckyWheelEventId, eventName);
		Context requireContext = requireContext();
		SeasonBannerFactory layoutFactory = new SeasonBannerFactory(requireContext);
		// eventWrapper is set only when the event exists, so this null check lets the dismiss path
		// above reach the end of onCreate.
		SeasonConfig pageSet = eventWrapper != null ? eventWrapper.getPageSet() : null;
		seasonInfoExtra = layoutFactory.createBannerInfo(pageSet != null ? pageSet.getMapConfig() : null);
	}

	// Subclasses keep their own view cache and override this.
	@Override
	public void _$_clearFindViewByIdCache() {
		// EventPopup keeps no cache of its own: clear the one SizedDialog holds.
		super._$_clearFindViewByIdCache();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		_$_clearFindViewByIdCache();
	}
}
