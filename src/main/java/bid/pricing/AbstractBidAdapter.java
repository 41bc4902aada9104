/*
 * Turns a subclass's raw bid request into a BidResult. loadBid first checks whether the adapter is
 * enabled and then whether its config is initialized. It then subscribes loadRawBid on the io
 * scheduler, passes the emitted value through parseBid and the price check, and converts any error
 * into a Failure, so callers receive a Success or a Failure rather than an error. The config,
 * network and names are all read through the subclass's getAdapterConfig, and the adapter id is
 * computed lazily from network and ad type.
 */
package bid.pricing;

import app.ads.AdNetwork;
import app.ads.AdType;
import ads.bid.result.Bid;
import h.e.b.t.log.BidLogger;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractBidAdapter<T> implements BidAdapter {

    @NotNull
    public final AdType adType;

    /**
     * Holds the adapter id, which is computed on the first getId call. Because of this,
     * getAdapterConfig, which a subclass supplies, is not called from this constructor before the
     * subclass's fields are set. Once computed, the id stays fixed even if the config later
     * reports another network.
     */
    @NotNull
    public final Lazy lazyId;

    public AbstractBidAdapter(@NotNull AdType adType) {
        this.adType = adType;
        // the id is built once from the ad network and the ad type
        this.lazyId = LazyKt.lazy(new Function0<String>() {

            @Override
            @NotNull
            public final String invoke() {
                // Both parts are joined through their string forms: a network printing as N and an
                // ad type printing as T give the id N_T.
                return AbstractBidAdapter.this.getAdNetwork() + "_" + AbstractBidAdapter.this.getAdType();
            }
        });
    }

    /**
     * Ad group name
     */
    @Override
    @NotNull
    public String getAdGroupName() {
        return this.getAdapterConfig().getAdGroupName();
    }

    /**
     * Ad unit name
     */
    @Override
    @NotNull
    public String getAdUnitName() {
        return this.getAdapterConfig().getAdUnitName();
    }

    /**
     * Adapter config
     */
    @NotNull
    public abstract AdapterConfig getAdapterConfig();

    /**
     * Ad network of the adapter
     */
    @NotNull
    public AdNetwork getAdNetwork() {
        return this.getAdapterConfig().getAdNetwork();
    }

    /**
     * Ad type for bid
     */
    @NotNull
    public final AdType getAdType() {
        return this.adType;
    }

    /**
     * Whether the current adapter is enabled or should be used
     */
    @Override
    public boolean isEnabled() {
        return this.getAdapterConfig().isEnabled();
    }

    /**
     * Request a raw bid which is parsed by [parseBid].
     */
    @NotNull
    public abstract Single<T> loadRawBid();

    /**
     * Unique adapter id
     */
    @NotNull
    @Override
    public String getId() {
        return (String) this.lazyId.getValue();
    }

    /**
     * Request a new bid if [isEnabled] is [true] and return the [BidResult] in the single.
     */
    @Override
    @NotNull
    public final Single<BidResult> loadBid() {
        Single<BidResult> bidResultSingle;

        // These checks run when loadBid is called, not when the returned Single is subscribed, so
        // a Single kept and subscribed later reflects the state at call time. A disabled adapter
        // reports disabled even if it is also not initialized.
        if (!this.isEnabled()) {
            BidLogger.instance.debug(this.getId() + ". adapter disabled");
            bidResultSingle = Single.just(new BidResult.Failure(this.getId(), "disabled"));
            return bidResultSingle;
        } else if (!this.getAdapterConfig().isInitialized()) {
            BidLogger.instance.debug(this.getId() + ". Not initialized");
            bidResultSingle = Single.just(new BidResult.Failure(this.getId(), "not_initialized"));
            return bidResultSingle;
        } else {
            BidLogger.instance.info(this.getId() + " Request bid for " + this.adType);
            // subscribeOn moves the subscription to the raw request onto the io scheduler. The map
            // step then runs on whichever thread the raw Single emits on.
            return this.loadRawBid().subscribeOn(Schedulers.io()).map(new Function<T, BidResult>() {
                @Override
                @NotNull
                public final BidResult apply(T result) throws MissingBidPriceException, UnsupportedEncodingException {
                    Bid bid = AbstractBidAdapter.this.parseBid(result);
                    // a bid without a positive price counts as a failure
                    if (bid.getPrice() <= 0) {
                        // The exception's message, missing_bid_price, becomes the Failure issue
                        // through onErrorReturn below. For example, a parsed price of 0 yields
                        // Failure(id, missing_bid_price).
                        throw new MissingBidPriceException();
                    } else {
                        BidLogger.instance.debug("New " + AbstractBidAdapter.this.getId() + " bid " + bid.getPayload());
                        return new BidResult.Success(AbstractBidAdapter.this.getId(), bid);
                    }
                }
            }).onErrorReturn(new Function<Throwable, BidResult>() {
                @Override
                @NotNull
                public final BidResult apply(@NotNull Throwable error) {
                    BidLogger.instance.debug(AbstractBidAdapter.this.getId() + ". Error on bid for " + AbstractBidAdapter.this.getAdType() + " request: " + error.getLocalizedMessage());
                    // Errors from loadRawBid, parseBid and the price check all end up here, so the
                    // returned Single completes with a Failure; a null message is reported as
                    // unknown.
                    String message = error.getMessage();
                    if (message == null) {
                        message = "unknown";
                    }

                    return new BidResult.Failure(AbstractBidAdapter.this.getId(), message);
                }
            });
        }
    }

    /**
     * Converts one raw value emitted by loadRawBid into a Bid. Any exception it throws becomes a
     * Failure carrying that exception's message.
     */
    @NotNull
    public abstract Bid parseBid(T rawBid) throws UnsupportedEncodingException;
}
