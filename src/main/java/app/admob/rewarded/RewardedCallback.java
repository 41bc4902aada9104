/*
 * Names the SDK's rewarded show callback type for this package; it adds no members, and
 * RewardedWrapper subclasses it anonymously.
 */
package app.admob.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public abstract class RewardedCallback extends RewardedAdCallback {
}
