/*
 * Holds the BidMachine configuration and starts the BidMachine SDK when that configuration is
 * enabled. The constructor runs initializeIfEnabled, and so does every setConfig call with a
 * different value. initialize registers Criteo from the current config, then calls
 * BidMachine.initialize with the seller ID and logs completion from the SDK callback. Once
 * BidMachine reports that it is initialized, initialize only logs completion, so later config
 * changes neither re-register Criteo nor restart the SDK.
 */
package bidmachine;

import android.content.Context;

import app.ads.AdNetwork;
import app.ads.AdNetworkRegistry;
import app.sdk.ads.log.AdsLogger;
import bidmachine.config.BidMachineConfig;
import app.sdk.log.Logger2;

import io.bidmachine.BidMachine;
import io.bidmachine.InitializationCallback;

import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BidMachineSdk implements BidMachineWrapper {

  @NotNull
  public final String sellerId;

  @NotNull
  public BidMachineConfig config;
  public final Context context;

  public BidMachineSdk(@NotNull BidMachineConfig initialConfig, @NotNull Context context) {
    this.context = context;
    this.sellerId = "YOUR_BIDMACHINE_SELLER_ID";
    this.config = initialConfig;
    initializeIfEnabled();
  }

  @NotNull
  @Override
  public BidMachineConfig getConfig() {
    return config;
  }

  @Override
  public void setConfig(@NotNull BidMachineConfig value) {
    // Intrinsics.areEqual compares with equals, so a config that is equal in value is ignored and
    // no new initialization is attempted.
    if (Intrinsics.areEqual(config, value)) {
      return;
    }
    this.config = value;
    initializeIfEnabled();
  }

  @NotNull
  @Override
  public String getSellerId() {
    return sellerId;
  }

  @Override
  public boolean isInitialized() {
    return BidMachine.isInitialized();
  }

  public final void initialize() {
    if (BidMachine.isInitialized()) {
      logInitComplete();
      return;
    }
    Logger2 adsLogger = AdsLogger.INSTANCE;
    adsLogger.log("[BidMachine] Initialization");
    // SDK logging is switched on only when the app logger accepts Level.ALL.
    if (adsLogger.isLoggable(Level.ALL)) {
      BidMachine.setLoggingEnabled(true);
    }
    if (AdNetworkRegistry.INSTANCE.isRegistered(AdNetwork.BIDMACHINE)) {
      BidMachine.setTestMode(true);
    }
    // Criteo is registered before BidMachine.initialize is called.
    CriteoRegistrar.registerCriteo(context, getConfig());
    BidMachine.initialize(context, getSellerId(), new InitializationCallback() {
      @Override
      public void onInitialized() {
        logInitComplete();
      }
    });
  }

  public final void initializeIfEnabled() {
    if (getConfig().isEnabled()) {
      initialize();
    } else {
      AdsLogger.INSTANCE.log("[BidMachine] Disabled via config");
    }
  }

  public final void logInitComplete() {
    AdsLogger.INSTANCE.log("[BidMachine] Initialization complete");
  }
}
