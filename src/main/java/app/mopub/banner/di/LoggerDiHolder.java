/*
 * Banner dependencies that can also hand out a separate BannerDependencies object for logging.
 */
package app.mopub.banner.di;

import app.banner.dependencies.BannerDependencies;

import org.jetbrains.annotations.NotNull;

public
interface LoggerDiHolder extends BannerDependencies {

  @NotNull
  BannerDependencies getLoggerDi();

}
