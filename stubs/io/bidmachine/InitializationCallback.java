// Stand-in for the BidMachine SDK (not served here): only what this app calls. Serves no real ads.
package io.bidmachine;

public interface InitializationCallback {
    void onInitialized();
}
