/*
 * Holds one seasonal event's configuration and turns its parts into dialogs and drawables on
 * demand. Companion.load looks up the event's InfoConfig in PackFileCache or parses it with Gson
 * from the assets, then maps it to a SeasonConfig through InfoConfigMapperKt. The getters build
 * new DialogPack or Drawable objects on each call from the stored DTOs and the Context, using
 * BadgeRenderer for the badge and map images. Getters whose source DTO is null return null.
 */
package app.level.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;

import app.analytics2.CrashReporter;
import app.config.external.SeasonalEvent;
import app.config2.ConfigType;
import app.config2.EntryPoint;
import app.config2.PackFileCache;
import app.config2.SeasonPaths;
import app.level.generator.ThemeMedal;
import app.promo.abtest.LiveOpsSegments;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import config.module.ConfigModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeasonConfig extends Numbered {
	public static final Companion Companion = new Companion(null);
	public final SeasonMedalDto headerDto;
	public final SeasonImageDialog infoDto;
	@Nullable
	public final SeasonInfoExtra mapConfig;
	public final SeasonMedalDto bonusDto;
	public final SeasonMedalDto rewardDto;
	public final SeasonImageDialog footerDto;
	@Nullable
	public final ThemeMedal[] medals;
	public final Context context;
	public final TileSprite tierConfig;
	@Nullable
	public final SeasonNotificationsDto medalConfig;
	@Nullable
	public final String id;

	@Nullable
	public final DialogPack getRewardDialog(int number) {
		// Returns null when rewardDto is null; otherwise the mapped dialog gets the number
		// appended before it is returned.
		DialogPack dialog = this.rewardDto != null ? SeasonMedalMapperKt.mapSeasonMedal(this.rewardDto, this.context) : null;
		if (dialog != null) {
			dialog.appendNumber(number);
		}

		return dialog;
	}

	@Nullable
	public final DialogPack getInfoDialog() {
		return this.infoDto != null ? SeasonImageMapKt.toDialogItem(this.infoDto, this.getValue(), this.context) : null;
	}

	@Nullable
	public final Drawable getBackgroundDrawable() {
		// Loads the tier sprite for this config's value; getBadgeDrawable also uses this drawable
		// as the centred background.
		return BitmapUtils.safeLoadDrawable(this.getValue(), this.context, this.tierConfig);
	}

	@Nullable
	public final DialogPack getHeaderDialog() {
		return this.headerDto != null ? SeasonMedalMapperKt.mapSeasonMedal(this.headerDto, this.context) : null;
	}

	@Nullable
	public final SeasonNotificationsDto getMedalConfig() {
		return this.medalConfig;
	}

	@Nullable
	public final Drawable getBadgeDrawable() {
		Resources resources = this.context.getResources();
		SeasonInfoExtra extra = this.mapConfig;
		// Gradient colours come from the map config's radial banner setting. With no map config,
		// the badge has locks and background only.
		return BadgeRenderer.createGradientBadge(resources, extra != null ? extra.getRadialGradientBannerBg() : null, this.getBackgroundDrawable());
	}

	@Nullable
	public final Drawable getMapDrawable() {
		Drawable drawable;
		// Segment variant 16 gets the single-centre-medal map image; every other segment gets the
		// three-medal version. Both return null unless at least three medals are present.
		if (LiveOpsSegments.isVariant16(this.context, this.getValue())) {
			Resources resources = this.context.getResources();
			drawable = BadgeRenderer.createDoubleBadge(resources, this.medals);
		} else {
			Resources resources = this.context.getResources();
			drawable = BadgeRenderer.createTripleBadge(resources, this.medals);
		}

		return drawable;
	}

	@Nullable
	public final SeasonInfoExtra getMapConfig() {
		return this.mapConfig;
	}

	@Nullable
	public final DialogPack getBonusDialog(int number) {
		// Built the same way as the reward dialog, but from bonusDto.
		DialogPack dialog = this.bonusDto != null ? SeasonMedalMapperKt.mapSeasonMedal(this.bonusDto, this.context) : null;
		if (dialog != null) {
			dialog.appendNumber(number);
		}

		return dialog;
	}

	@Nullable
	public final String getTitle() {
		// The id string is used as a resource name to look up the localised title.
		return BitmapUtils.getStringByName(this.context, this.id);
	}

	@Nullable
	public final DialogPack getFooterDialog() {
		return this.footerDto != null ? SeasonImageMapKt.toDialogItem(this.footerDto, this.getValue(), this.context) : null;
	}

	@Nullable
	public static final SeasonConfig load(@NotNull Context context, @Nullable SeasonalEvent event) {
		return Companion.load(context, event);
	}

	/**
	 * The int id goes to the Numbered base, while the string id is kept for the title lookup.
	 */
	public SeasonConfig(@NotNull Context cnt, int id, @Nullable String sid, @Nullable SeasonNotificationsDto medalConfig, @Nullable TileSprite xtraInfo, @Nullable SeasonImageDialog imageDialog, @Nullable SeasonInfoExtra mapConfig, @Nullable SeasonImageDialog infoDto, @Nullable SeasonImageDialog footerDto, @Nullable SeasonMedalDto headerDto, @Nullable SeasonMedalDto bonusDto, @Nullable SeasonMedalDto rewardDto, @Nullable ThemeMedal[] medals) {
		super(id);
		this.context = cnt;
		this.medalConfig = medalConfig;
		this.tierConfig = xtraInfo;
		this.mapConfig = mapConfig;
		this.infoDto = infoDto;
		this.footerDto = footerDto;
		this.headerDto = headerDto;
		this.bonusDto = bonusDto;
		this.rewardDto = rewardDto;
		this.medals = medals;
		this.id = sid;
	}

	public static final class Companion {
		@Nullable
		public final SeasonConfig load(@NotNull Context context, @Nullable SeasonalEvent event) {
			// A null event returns null without touching the cache.
			SeasonConfig result = null;
			if (event != null) {
				PackFileCache cache = PackFileCache.INSTANCE;
				Object obj = null;
				int eventId = event.getId();
				EntryPoint point = event.getType();
				// The DTO class is fixed to InfoConfig, so this chain resolves to INFO_CONFIG. Any
				// class that matches no branch would be logged, and load would return null.
				KClass<?> dtoClass = Reflection.getOrCreateKotlinClass(InfoConfig.class);
				ConfigType configType = null;
				if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(SeasonBriefDto.class))) {
					configType = ConfigType.BRIEF;
				} else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(MedalGroupsDto.class)) || Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(GameConfig.class))) {
					configType = ConfigType.GAME_CONFIG;
				} else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(InfoConfig.class))) {
					configType = ConfigType.INFO_CONFIG;
				} else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(ThemeDto.class)) || Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(SkinDto.class))) {
					configType = ConfigType.MAP_CONFIG;
				} else if (Intrinsics.areEqual(dtoClass, Reflection.getOrCreateKotlinClass(TimerConfig.class))) {
					configType = ConfigType.TIMER_CONFIG;
				} else {
					CrashReporter.logNonFatal("Unresolved dto config " + InfoConfig.class.getSimpleName());
				}

				if (configType != null) {
					// one cache slot per event and config type
					int index = cache.getPackCount() * eventId + configType.ordinal();
					Object cached = cache.getObjectCache().get(index);
					// A cached entry of any other type is treated as a miss and reparsed.
					obj = cached instanceof InfoConfig ? cached : null;
					if (obj == null) {
						String resolvedFilePath = cache.resolveFile(context, configType, eventId, point);

						try {
							String jsonFilePath = configType.jsonFileName(resolvedFilePath);
							ConfigModule.instance.info("open season " + jsonFilePath + ": " + eventId);
							// The asset is opened under the event's season directory joined with
							// the config type's JSON file name, which is derived from the resolved
							// cache path.
							InputStream s = context.getAssets().open(SeasonPaths.getSeasonPath(point, eventId) + "/" + jsonFilePath);
							Throwable primaryError = null;
							boolean failed = false;

							try {
								// failed stays true until parsing and caching succeed. If Gson
								// throws, the finally block closes the stream with that error
								// attached and the error is rethrown.
								failed = true;
								InputStreamReader reader = new InputStreamReader(s);
								obj = new Gson().fromJson(reader, InfoConfig.class);
								// The parsed object is cached before the stream is closed, so
								// later loads for the same slot skip the assets.
								cache.getObjectCache().put(index, obj);
								failed = false;
							} catch (Throwable error) {
								primaryError = error;
								throw error;
							} finally {
								if (failed) {
									CloseableKt.closeFinally(s, primaryError);
								}
							}

							// Successful path closes the stream with no primary error.
							CloseableKt.closeFinally(s, null);
						} catch (Exception exception) {
							// Any Exception, including a missing asset or bad JSON, is reported as
							// non-fatal and leaves the result null.
							CrashReporter.reportNonFatal(exception);
							obj = null;
						}
					}
				}

				InfoConfig lvlConfig = (InfoConfig) obj;
				if (lvlConfig != null) {
					result = InfoConfigMapperKt.toInfoConfig(lvlConfig, event.getId(), context);
				}
			}

			return result;
		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
