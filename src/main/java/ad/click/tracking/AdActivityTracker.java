/*
 * Wraps the content of an ad activity in an AdWrapFrameLayout and attaches trackers to it while
 * ads are showing. It destroys those trackers when that activity later reports event 202. Two
 * subscriptions made in the constructor drive wrapActivity and unwrapActivity from lifecycle
 * events. Both share wrapState, which records the one wrapped activity by hash code together with
 * its handles, so at most one activity is wrapped at a time and unwrapping needs the same activity
 * that was wrapped. The config passed to the factory is the latest one given to setConfig.
 */
package ad.click.tracking;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import app.ads.AdActivities;
import app.ads.model.AdInfo;
import app.ads.model.AdInfoProvider;
import app.sdk.ads.safety.config.AdTrackerConfig;
import app.safety.module.AdTrackerLog;
import activity.lifecycle.ActivityLifecycle;

import com.lorrafen.ads.safety.adtracker.AdWrapFrameLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class AdActivityTracker implements ConfigUpdateListener {

    /**
     * Replaced by setConfig; wrapActivity reads it through getConfig at the moment trackers are
     * created, so a change affects only later wraps.
     */
    @NotNull
    public AdTrackerConfig config;
    public final List<AdInfoProvider> showingAdDataProviders;
    public final AdWrapperFactory adTrackerFactory;
    /**
     * Hash code of the wrapped activity paired with the handles created for it, or null when
     * nothing is wrapped. It is set only after a wrap fully succeeds and cleared by a matching
     * unwrap.
     */
    public Pair<Integer, ? extends Set<? extends AdTrackerHandle>> wrapState;

    /**
     * Keys distinctUntilChanged on whether the activity is an ad activity, ignoring the event
     * number.
     */
    public static final class ActivityCheckMapper<T, R> implements Function<Pair<Integer, ? extends Activity>, Boolean> {
        public static final ActivityCheckMapper<Object, Object> INSTANCE = new ActivityCheckMapper<>();

        @Override
        public final Boolean apply(@NotNull Pair<Integer, ? extends Activity> activityData) {
            return AdActivities.isAdActivity(activityData.getSecond());
        }
    }

    /**
     * Passes event 202 only for ad activities; these events trigger unwrapActivity.
     */
    public static final class ActivityId202Filter<T> implements Predicate<Pair<Integer, ? extends Activity>> {

        public static final ActivityId202Filter<Object> INSTANCE = new ActivityId202Filter<>();

        @Override
        public final boolean test(@NotNull Pair<Integer, ? extends Activity> activityData) {
            int activityId = activityData.getFirst();
            Activity activity = activityData.getSecond();

            return activityId == 202 && AdActivities.isAdActivity(activity);
        }
    }

    public static final class ShowableActivityFilter<T> implements Predicate<Pair<Integer, ? extends Activity>> {
        public static final ShowableActivityFilter<Object> INSTANCE = new ShowableActivityFilter<>();

        @Override
        public final boolean test(@NotNull Pair<Integer, ? extends Activity> activityData) {
            return AdActivities.isAdActivity(activityData.getSecond());
        }
    }

    /**
     * Passes event 101 from ad activities and event 102 from client activities. The client events
     * matter only because they change the key seen by distinctUntilChanged.
     */
    public static final class WrappableActivityFilter<T> implements Predicate<Pair<Integer, ? extends Activity>> {
        public static final WrappableActivityFilter<Object> INSTANCE = new WrappableActivityFilter<>();

        @Override
        public final boolean test(@NotNull Pair<Integer, ? extends Activity> current) {
            int activityId = current.getFirst();
            Activity activity = current.getSecond();
            boolean wrapAdActivity = AdActivities.isAdActivity(activity) && activityId == 101;
            boolean wrapClientActivity = AdActivities.isClientActivity(activity) && activityId == 102;

            return wrapAdActivity || wrapClientActivity;
        }
    }

    public AdActivityTracker(
            @NotNull AdTrackerConfig initConfig,
            @NotNull ActivityLifecycle activityTracker,
            @NotNull List<? extends AdInfoProvider> showingAdDataProviders,
            @NotNull AdWrapperFactory adTrackerFactory
    ) {
        this.showingAdDataProviders = (List<AdInfoProvider>) showingAdDataProviders;
        this.adTrackerFactory = adTrackerFactory;
        this.config = initConfig;

        // Only reacts when the ad/non-ad kind of the matching activity changes
        activityTracker.observeLifecycleEvents()
                .filter(WrappableActivityFilter.INSTANCE)
                .distinctUntilChanged(ActivityCheckMapper.INSTANCE)
                .filter(ShowableActivityFilter.INSTANCE)
                .doOnNext(new Consumer<Pair<Integer, ? extends Activity>>() {
                    @Override
                    public final void accept(Pair<Integer, ? extends Activity> activityData) {
                        // Example: for the sequence ad 101, ad 101, client 102, ad 101, only the
                        // first and last events get here. The repeated ad kind is dropped by
                        // distinctUntilChanged, and the client event is removed by the filter
                        // after it.
                        AdActivityTracker.this.wrapActivity(activityData.getSecond());
                    }
                })
                .subscribe();

        // Unwraps on every 202 from an ad activity; unwrapActivity itself ignores any activity
        // other than the wrapped one.
        activityTracker.observeLifecycleEvents()
                .filter(ActivityId202Filter.INSTANCE)
                .doOnNext(new Consumer<Pair<Integer, ? extends Activity>>() {
                    @Override
                    public final void accept(Pair<Integer, ? extends Activity> activityData) {
                        AdActivityTracker.this.unwrapActivity(activityData.getSecond());
                    }
                })
                .subscribe();
    }

    @NotNull
    public AdTrackerConfig getConfig() {
        return this.config;
    }

    @Override
    public void setConfig(@NotNull AdTrackerConfig newConfig) {
        this.config = newConfig;
    }

    /**
     * Destroys the handles and clears wrapState only when the activity's hash code matches the
     * recorded one. Otherwise, or when nothing is wrapped, it only logs a warning.
     */
    public final void unwrapActivity(Activity activity) {
        Pair<Integer, ? extends Set<? extends AdTrackerHandle>> pair = this.wrapState;
        if (pair != null) {
            int wrappedHash = pair.getFirst().intValue();
            Set<? extends AdTrackerHandle> set = pair.getSecond();
            // Activities are matched by hashCode alone, which is the same value wrapActivity
            // stores.
            if (wrappedHash == activity.hashCode()) {
                Iterator<? extends AdTrackerHandle> it = set.iterator();
                while (it.hasNext()) {
                    it.next().destroy();
                }
                this.wrapState = null;
                AdTrackerLog.INSTANCE.info("[AdTracker] activity " + activity + " unwrapped");
                return;
            }
            AdTrackerLog.INSTANCE.warning("[AdTracker] activity " + activity + " wasn't wrapped, skipped");
            return;
        }
        AdTrackerLog.INSTANCE.warning("[AdTracker] no tracking in progress, skipped unwrap " + activity);
    }

    /**
     * Requires that no wrap is in progress, that at least one ad is showing, that the content view
     * has children and that at least one tracker is created; if any is missing it returns without
     * changing views. On success every original child of the content view ends up inside the new
     * layout, which becomes the content view's only child.
     */
    public final void wrapActivity(Activity activity) {
        Pair<Integer, ? extends Set<? extends AdTrackerHandle>> pair = this.wrapState;
        // A second activity is not wrapped while another is tracked, even if the first was never
        // unwrapped.
        if (pair != null) {
            int wrappedHash = pair.getFirst().intValue();
            if (wrappedHash == activity.hashCode()) {
                AdTrackerLog.INSTANCE.warning("[AdTracker] Activity already wrapped, skipped");
            } else {
                AdTrackerLog.INSTANCE.debug("[AdTracker] another tracker already in progress, skipped");
            }
            return;
        }

        List<AdInfo> data = new ArrayList<>();
        // Providers are asked in list order and null answers are skipped, so data keeps that
        // order.
        for (AdInfoProvider provider : this.showingAdDataProviders) {
            AdInfo adInfo = provider.getCurrentAdInfo();
            if (adInfo != null) {
                data.add(adInfo);
            }
        }

        if (data.isEmpty()) {
            AdTrackerLog.INSTANCE.debug("[AdTracker] Can't track ad, ad not showing");
            return;
        }

        Set<AdTrackerHandle> handles = new LinkedHashSet<>();
        Throwable failure = null;
        try {
            View content = activity.findViewById(android.R.id.content);
            // Any failure here, including a cast or null error, is caught below and handled like
            // the explicit checks.
            ViewGroup rootView = (ViewGroup) content;
            if (rootView.getChildCount() == 0) {
                throw new IllegalStateException("Root child has no children");
            }
            Context context = rootView.getContext();

            // Attribute set and style are left at their defaults
            AdWrapFrameLayout layout = new AdWrapFrameLayout(context);

            // Trackers are created against the still-empty layout before any view is moved, so an
            // empty result can return with the view tree unchanged.
            handles.addAll(this.adTrackerFactory.createTrackers(activity, data, layout, getConfig()));
            if (handles.isEmpty()) {
                AdTrackerLog.INSTANCE.info("[AdTracker] No trackers available, skip");
                // This return leaves failure null, so the cleanup after the catch is skipped; no
                // handle was created to destroy.
                return;
            }

            // Move every child of the content view into the wrapping layout
            Iterator<View> children = ViewGroupKt.iterator(rootView);
            while (children.hasNext()) {
                View child = children.next();
                // Removing through the iterator first detaches the child from rootView, since
                // addView needs a view without a parent.
                children.remove();
                layout.addView(child);
            }
            // Example: a content view with children A and B ends up holding only the layout, which
            // holds A then B, so the count check expects 1.
            rootView.addView(layout);
            if (rootView.getChildCount() != 1) {
                throw new IllegalStateException("Root child count is not 1");
            }

            // State is recorded last, so any exception above leaves wrapState null and a later
            // event can try the wrap again.
            this.wrapState = TuplesKt.to(activity.hashCode(), handles);
            AdTrackerLog.INSTANCE.info("[AdTracker] activity " + activity + " wrapped");
        } catch (Throwable e) {
            failure = e;
        }

        // On failure the handles already created are destroyed, because wrapState never took
        // ownership of them.
        if (failure != null) {
            AdTrackerLog.INSTANCE.error("[AdTracker] Can't wrap ad activity " + failure);
            Iterator<AdTrackerHandle> it = handles.iterator();
            while (it.hasNext()) {
                it.next().destroy();
            }
        }
    }
}
