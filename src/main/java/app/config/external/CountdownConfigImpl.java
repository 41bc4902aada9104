/*
 * Immutable value that holds whether the rewarded dialog should be shown and the start screen
 * delay, and exposes both through GameConfig2; toString, hashCode and equals use both fields.
 */
package app.config.external;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountdownConfigImpl implements GameConfig2 {
  public final boolean showRewardedDialog;
  public final int startScreenDelay;

  @Override
  public boolean shouldShowRewardedDialog() {
    return this.showRewardedDialog;
  }

  @Override
  public int getStartScreenDelay() {
    return this.startScreenDelay;
  }

  public CountdownConfigImpl(boolean showRewardedDialog, int startScreenDelay) {
    this.showRewardedDialog = showRewardedDialog;
    this.startScreenDelay = startScreenDelay;
  }

  @Override
  @NotNull
  public String toString() {
    // The printed label is GameConfigImpl, so log lines show that name and not the class name.
    return "GameConfigImpl(showRewardedDialog=" + this.shouldShowRewardedDialog() + ", startScreenDelay=" + this.getStartScreenDelay() + ")";
  }

  @Override
  public int hashCode() {
    boolean show = this.shouldShowRewardedDialog();
    byte flag;
    if (show) {
      flag = 1;
    } else {
      flag = 0;
    }

    // Example: true with delay 3 gives 1 * 31 + 3 = 34, and false with delay 3 gives 3.
    int result = flag * 31 + this.getStartScreenDelay();
    return result;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Leaving the labeled block through break means equal; reaching return false inside it means a
    // different type or a differing field.
    if (this != o) {
      same: {
        if (o instanceof CountdownConfigImpl) {
          CountdownConfigImpl other = (CountdownConfigImpl)o;
          if (this.shouldShowRewardedDialog() == other.shouldShowRewardedDialog() && this.getStartScreenDelay() == other.getStartScreenDelay()) {
            break same;
          }
        }

        return false;
      }
    }

    return true;
  }
}
