/*
 * Deprecated reward dialog that shows one of four contents: the event tutorial, a medal win, event
 * completion or the WELCOME_TO_DC screen. The static factories pack the type, season id, season
 * type and debug options into the arguments. onCreate unpacks them, builds the settings helpers,
 * clears the matching shown flags and sends analytics. onCreateDialog then takes the page content
 * from an EventPages built for the season id. Enums travel as ordinals, so reordering DialogType
 * or EntryPoint constants changes what stored arguments mean.
 */
package app.config2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.lorrafen.sudoku.R;
import app.level.config.DialogPack;
import app.level.config.MapPointDto;
import app.level.config.SeasonBrief;
import app.gui.binding.RewardDialogBinding;
import ads.manager2.AdsManager;
import ads.manager2.Screen;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.analytics2.CrashReporter;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEventImpl;
import h.e.s.d0.prefs.AppPrefs;
import app.calendar.ChallengeSettings;
import app.event.progress.EventLevelSettings;

@Deprecated
public class LegacyRewardDialog extends SizedDialog
{

	public DialogType dialogType;
	public int seasonId = 0;
	public EntryPoint seasonType = null;

	public ChallengeSettings seasonSettings;
	public EventSettings dialogHelper;
	public EventLevelSettings mapRepository;

	public boolean isDebug = false;
	public int debugLevel = 1;


	@Deprecated
	public static LegacyRewardDialog create(DialogType type, int seasonId, EntryPoint seasonType) {
		// Non-debug shorthand; debug level 1 is passed but is read only when debug is true.
		return createWithOptions(type, seasonId, seasonType, false, 1);
	}

	@Deprecated
	public static LegacyRewardDialog createWithOptions(DialogType type, int seasonId, EntryPoint seasonType, boolean debug, int debugLevel) {
		Bundle args = new Bundle();
		args.putInt("ARG_TYPE", type.ordinal());
		args.putInt("ARG_SEASON_ID", seasonId);
		// A null season type is encoded as -1, which onCreate turns back into null.
		args.putInt("arg.season.type", seasonType != null ? seasonType.ordinal() : -1);
		args.putBoolean("arg.is.debug", debug);
		args.putInt("arg.debug.level", debugLevel);
		LegacyRewardDialog res = new LegacyRewardDialog();
		res.setArguments(args);
		return res;
	}

	@Deprecated
	public static LegacyRewardDialog createForEvent(DialogType type, SeasonalEvent event) {
		return create(type, event.getId(), event.getType());
	}

	public enum DialogType { EVENT_TUTOR, MEDAL_WIN, EVENT_COMPLETE, WELCOME_TO_DC }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LegacyRewardDialog instance = this;
		Bundle args = instance.getArguments();
		// The stored ordinal indexes values(), so it matches only if the constant order is
		// unchanged since the arguments were built.
		dialogType = DialogType.values()[(args.getInt("ARG_TYPE"))];
		seasonId = args.getInt("ARG_SEASON_ID");

		int sTypeInt = args.getInt("arg.season.type", -1);
		seasonType = sTypeInt != -1 ? EntryPoint.values()[sTypeInt] : null;
		isDebug = args.getBoolean("arg.is.debug");
		debugLevel = args.getInt("arg.debug.level");

		seasonSettings = new AppPrefs(instance.requireContext());
		mapRepository = new EventLevelSettings(instance.requireContext(), seasonId);
		// In debug mode the helper ignores writes to the complete-popup flag and always reports it
		// as shown.
		dialogHelper = isDebug ? new DebugSeasonDialog(instance.requireContext(), seasonId) : new EventSettingsImpl(instance.requireContext(), seasonId);

		switch (dialogType) {
			case EVENT_COMPLETE:
				switch (seasonType) {
					case MAP:
					case UNIVERSAL:
						// Only map and universal seasons clear the complete-popup flag here; every
						// other type leaves it untouched.
						dialogHelper.setCompletePopupShown(false);
						break;
					default:
						break;
				}
				break;
			case MEDAL_WIN: {
				switch (seasonType) {
					case MAP:
					case UNIVERSAL:
						dialogHelper.setCompletePopupShown(false);
						break;
					default:
						break;
				}

				// The level just won is one below the current level, so current level 5 reports
				// level 4; debug mode uses the given debug level instead.
				int level = isDebug ? debugLevel : mapRepository.getCurrentLevel() - 1;
				MapPointDto mapLevel = mapRepository.getMapLevel(level);

				// Without map point data no reward analytics are sent; the gap is reported as
				// non-fatal and the case ends.
				if (mapLevel == null) {
					CrashReporter.logNonFatal("Empty map point data");
					break;
				}

				final int finalLevel = level;
				// Difficulty is sent as the complexity constant's name prefixed with se_.
				AnalyticsEvent.event_show_reward.send(params -> params
						.put(AnalyticsParam.difficulty, "se_" + mapLevel.getComplexity().name())
						.put(AnalyticsParam.level_num, String.valueOf(finalLevel))
						.put(AnalyticsParam.levelId, String.valueOf(mapLevel.getId()))
				);
				break;
			}
			// Each season type has its own welcome flag, and showing its tutorial clears that
			// flag.
			case EVENT_TUTOR:
				switch (seasonType) {
					case MAP:
						dialogHelper.setSeasonWelcomeShown(false);
						break;
					case UNIVERSAL:
						dialogHelper.setUniversalWelcomeShown(false);
						break;
					case POSTCARD:
						dialogHelper.setSeasonWelcome12Shown(false);
						break;
					default:
						break;
				}

				// The brief serves only the event-name analytics; when it is null nothing is sent.
				final SeasonBrief brief = SeasonBrief.loadBrief(instance.requireContext(), RemoteConfig.getInstance().getEventAt(seasonId));

				if (brief != null)
					AnalyticsEvent.event_show_info.send(params -> params.put(AnalyticsParam.season_event_name, brief.getName()));
				break;
			case WELCOME_TO_DC:
				seasonSettings.setVisible(false);
				AdsManager.getInstance().setCurrentScreen(Screen.dc_tutorial);
				break;
			default:
				break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		RewardDialogBinding binding = RewardDialogBinding.inflate(LayoutInflater.from(requireContext()));

		AlertDialog.Builder builder;
		DialogPack data = null;
		EventPages eventTwins = null;

		if (seasonId > 0) {
			Context context = requireContext();
			// Only the id and type carry meaning here; the remaining arguments are zeros, and
			// EventPages resolves the pages from this event.
			SeasonalEventImpl anchorEvent = new SeasonalEventImpl(seasonId, seasonType, 0L, 0L, 0L, 0L, 0);
			eventTwins = new EventPages(context, anchorEvent);
		}

		switch (dialogType) {
			case MEDAL_WIN:
				// The current level picks the medal page. In debug mode, debug level 15 selects
				// the alternate page, 30 the last page, and any other value the plain page lookup.
				int newMedalNum = mapRepository.getCurrentLevel();
				if (!isDebug) {
					data = eventTwins.getPageForIndex(newMedalNum);
				} else switch (debugLevel) {
					case 15:
						data = eventTwins.getAlternatePage(newMedalNum);
						break;
					case 30:
						data = eventTwins.getLastPage();
						break;
					default:
						data = eventTwins.getPage(newMedalNum);
				}
				break;
			case EVENT_COMPLETE:
				data = eventTwins.getFirstPage();
				break;
			case EVENT_TUTOR:
				data = eventTwins.getEndPage();
				break;
			case WELCOME_TO_DC:
				binding.rewardImage.setImageResource(R.drawable.dc_welcome);
				binding.rewardTitle.setText(R.string.dc_welcome_title);
				binding.rewardMessage.setText(R.string.dc_welcome_message);

				// Sizes are given in dp and multiplied by density, so at density 2 the image is
				// 276 by 360 px, with a 60 px top margin and a 142 px bottom margin.
				DisplayMetrics dm = getResources().getDisplayMetrics();
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rewardImage.getLayoutParams();
				params.width = (int) (138f * dm.density);
				params.height = (int) (180f * dm.density);
				params.topMargin = (int) (30f * dm.density);
				params.bottomMargin = (int) (71f * dm.density);
				binding.rewardImage.setLayoutParams(params);
				binding.rewardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				binding.rewardImage.setScaleX(1.2f);
				binding.rewardImage.setScaleY(1.2f);
				break;
		}

		// data stays null for WELCOME_TO_DC, so the texts set in that case are kept.
		if (data != null) {
			binding.rewardImage.setImageDrawable(data.getImage());
			binding.rewardMessage.setText(data.getDescription());
			binding.rewardTitle.setText(data.getTitle());
		}

		builder = new AlertDialog.Builder(requireActivity());
		builder.setView(binding.getRoot());
		builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());

		return builder.create();
	}
}
