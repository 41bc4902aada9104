/*
 * Read contract for the whole externally supplied configuration: rules, seasonal events, hints,
 * live-ops day counts, premium flag, marketing events, numbers position and game settings.
 * Companion points at ExternalConfigDefault, which builds a fallback instance.
 */
package app.config.external;

import app.event.season.ConfigMapper;

import org.jetbrains.annotations.NotNull;

public interface ExternalConfig {

  ExternalConfigDefault Companion = ExternalConfigDefault.INSTANCE;

  @NotNull
  DcRulesConfig getDcRulesConfig();

  @NotNull
  SeasonalEvent[] getSeasonalEvents();

  @NotNull
  HintsConfig getHintsConfig();

  int getLiveOpsDaysAfterInstall();

  int getLiveOpsDaysBeforeEnd();

  boolean isPremium();

  @NotNull
  GameConfig3 getMarketingEventsConfig();

  int getNumbersPosition();

  @NotNull
  GameConfig2 getGameConfig();

  public static final class ExternalConfigDefault {
    @NotNull
    public final ExternalConfig getDefault() {
      // Each call maps a null DTO through a new ConfigMapper and returns a new config;
      // RemoteConfig uses it as its starting value before any update arrives.
      return new ConfigMapper(null, null, null, null, null, 31, null).createConfig(null);
    }

    public static final ExternalConfig.ExternalConfigDefault INSTANCE = new ExternalConfig.ExternalConfigDefault();
  }
}
