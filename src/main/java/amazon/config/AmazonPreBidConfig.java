/*
 * Per-ad-type Amazon pre-bid settings: an on/off switch and the slot UUID.
 */
package amazon.config;

import org.jetbrains.annotations.NotNull;

public interface AmazonPreBidConfig {

  boolean isEnabled();

  @NotNull
  String getSlotUuid();
}
