/*
 * Subclass of the SDK's load callback with no members of its own; AdLoadListener extends it.
 */
package app.admob.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedLoadCallback extends RewardedAdLoadCallback {
}
