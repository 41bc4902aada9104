/*
 * Builds bidders that answer at once with a fixed result, feeds sets of them to a post-bid auction
 * for an interstitial, and blocks on its outcome.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;

import ad.result.PostBidAuction;
import android.app.Application;
import app.ads.AdNetwork;
import app.ads.AdType;
import app.ads.model.UuidId;
import app.bidding.adapter.AdResult;
import app.bidding.adapter.BidAdapter;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The post-bid auction that every ad format runs: each enabled bidder loads at once and the
 * highest price wins (the app's one filling network here bids alone, so the choice is shown here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuctionRulesTest {
    /**
     * The result is fixed when the adapter is built; the params string is ignored.
     */
    private static BidAdapter<String, String> bidder(boolean enabled, AdResult<String> result) {
        return new BidAdapter<String, String>() {
            @Override
            public Single<AdResult<String>> loadAd(String params) {
                return Single.just(result);
            }

            @Override
            public boolean isEnabled() {
                return enabled;
            }
        };
    }

    /**
     * blockingGet holds the test thread until the auction, run on the computation scheduler,
     * settles.
     */
    private static Object run(Set<BidAdapter<String, String>> bidders) {
        return new PostBidAuction<>(AdType.INTERSTITIAL, new UuidId(), bidders, 5000, "request",
                Schedulers.computation()).start().blockingGet();
    }

    @Test
    public void theHighestBidWinsAndTiesKeepTheEarlierAd() {
        // A LinkedHashSet keeps insertion order, which decides the tie below.
        Set<BidAdapter<String, String>> bidders = new LinkedHashSet<>();
        bidders.add(bidder(true, new AdResult.Success<>(AdNetwork.BIDMACHINE_POSTBID, 1.0, "low")));
        bidders.add(bidder(true, new AdResult.Success<>(AdNetwork.SMAATO_POSTBID, 3.0, "high")));
        bidders.add(bidder(true, new AdResult.Success<>(AdNetwork.ADMOB_POSTBID, 3.0, "tie")));
        bidders.add(bidder(false, new AdResult.Success<>(AdNetwork.INNERACTIVE_POSTBID, 9.0, "off")));
        // Trace: the 9.0 bid is disabled and skipped, 1.0 loses to 3.0, and of the two 3.0 bids
        // the earlier one, high, stays. The winner comes back as the other AdResult type.
        assertEquals(new ad.result.AdResult.Success<>("high"), run(bidders));
    }

    @Test
    public void anAuctionWithoutABidOrBidderFails() {
        Set<BidAdapter<String, String>> bidders = new LinkedHashSet<>();
        bidders.add(bidder(false, new AdResult.Success<>(AdNetwork.BIDMACHINE_POSTBID, 1.0, "off")));
        // With no enabled bidder, the failure reason is DISABLED.
        assertEquals(new ad.result.AdResult.Fail("DISABLED"), run(bidders));
        bidders.add(bidder(true, new AdResult.Failure(AdNetwork.BIDMACHINE_POSTBID, "no fill")));
        // Once an enabled bidder answers with a failure, the reason becomes NO_FILL, even though a
        // disabled one is still in the set.
        assertEquals(new ad.result.AdResult.Fail("NO_FILL"), run(bidders));
    }
}
