/*
 * Contract for reading or replacing the BidMachine config, reading the seller ID and checking SDK
 * initialization.
 */
package bidmachine;

import bidmachine.config.BidMachineConfig;

import org.jetbrains.annotations.NotNull;

public interface BidMachineWrapper {

  @NotNull
  BidMachineConfig getConfig();

  void setConfig(@NotNull BidMachineConfig config);

  @NotNull
  String getSellerId();

  boolean isInitialized();
}
