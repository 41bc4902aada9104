/*
 * Immutable value that holds one Amazon pre-bid setting and is compared and hashed by both of its
 * fields.
 */
package amazon.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AmazonPreBidConfigImpl implements AmazonPreBidConfig {

  public final boolean enabled;
  @NotNull public final String slotUuid;

  public AmazonPreBidConfigImpl(boolean enabled, @NotNull String slotUuid) {
    this.enabled = enabled;
    this.slotUuid = slotUuid;
  }

  @NotNull
  @Override
  public String getSlotUuid() {
    return slotUuid;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (!(o instanceof AmazonPreBidConfigImpl)) return false;

    AmazonPreBidConfigImpl that = (AmazonPreBidConfigImpl) o;

    if (isEnabled() != that.isEnabled()) return false;
    // Two configs are equal only when the enabled flag and the slot UUID both match; the null
    // branch treats two null UUIDs as equal.
    return getSlotUuid() != null ? getSlotUuid().equals(that.getSlotUuid()) : that.getSlotUuid() == null;
  }

  @Override
  public int hashCode() {
    int result = (isEnabled() ? 1 : 0);
    // Example: when enabled is true the first term is 1, so the hash is 31 plus the slot UUID's
    // hash.
    result = 31 * result + (getSlotUuid() != null ? getSlotUuid().hashCode() : 0);
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    return "AmazonPreBidConfigImpl(isEnabled=" + isEnabled() + ", slotUuid=" + getSlotUuid() + ")";
  }
}
