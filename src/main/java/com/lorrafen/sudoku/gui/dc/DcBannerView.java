/*
 * Card showing the state of today's daily challenge. The constructor inflates the layout, writes
 * today's month and day, and calls refresh with today's date key. refresh queries the game store
 * synchronously and picks one of three states. If all of the day's games are finished, it shows
 * the done icon and hides progress and the play button, and the card opens the calendar tab. If a
 * game is unfinished, it shows its progress and the in-progress icon. If there is no game,
 * progress is hidden. In the last two states, taps on the text and the card start the day's game.
 */
package com.lorrafen.sudoku.gui.dc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ads.manager2.AdsManager;

import app.analytics2.AnalyticsEvent;
import app.calendar.DateUtils;
import app.device.ActivityKt;
import app.games.stats.GameStatsRepository;
import app.launch.Navigator;
import app.level.config.GameMulti;
import app.level.config.GridTarget;
import app.newgame.GameStartType;
import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.storage.AppRepository;
import app.theme.ThemeAttrs;
import app.ui.util.SystemUiUtils;
import app.ui.util2.ContextBundles;
import app.ui.util2.ContextUtilsKt;
import app.ui.util2.IntentExtras;

import analytics.event.Event;
import com.lorrafen.sudoku.gui.widgets.GameProgressView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DcBannerView extends FrameLayout {
    public HashMap viewCache;
    /**
     * Both are fetched once, when the view is built.
     */
    public final AdsManager router = AdsManager.Companion.getInstance();
    public final GameStatsRepository gameRepository = AppRepository.factory.getInstance().getGameStateStore();

    /**
     * str is the date key. z is true when an unfinished game exists: it sets the continue flag in
     * analytics and decides whether a start type is added to the intent.
     */
    public final View.OnClickListener createClickListener(final String str, final GridTarget gridTarget, final boolean z) {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Adds whether an unfinished game is continued to the banner click event.
                final class ContinueParamLambda extends Lambda<Event.EventBuilder> implements Function1<Event.EventBuilder, Event.EventBuilder> {
                    public ContinueParamLambda() {
                        super(1);
                    }

                    @Override
                    @NotNull
                    public final Event.EventBuilder invoke(@NotNull Event.EventBuilder it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Worked example: z true gives continue = "yes", z false gives "no".
                        return (Event.EventBuilder) it.putString("continue", z ? "yes" : "no");
                    }
                }
                AnalyticsEvent.ss_banner_dc.send(new ContinueParamLambda());
                Context context = DcBannerView.this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                Navigator navigator = ContextUtilsKt.getNavigator(context);
                Context context1 = DcBannerView.this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context1, "context");
                Intent intent = navigator.createDcGamePlayIntent(context1, str, false, gridTarget, -1);
                IntentExtras.setFromDcBanner(intent, true);
                // Only a fresh start gets the DcMainScreenStart type; continuing a game leaves the
                // start type unset here.
                if (!z) {
                    IntentExtras.setStartType(intent, GameStartType.DcMainScreenStart);
                }
                if (!router.isAdFree()) {
                    AdsManager adsManager = router;
                    String simpleName = DcActivity.class.getSimpleName();
                    Intrinsics.checkExpressionValueIsNotNull(simpleName, "DcActivity::class.java.simpleName");
                    // If the ad manager shows an interstitial and returns true, the intent is
                    // handed to it and nothing is started here; otherwise, and always when
                    // ad-free, the game starts directly below.
                    if (adsManager.showInterstitialWithIntent("start_level", simpleName, intent)) {
                        return;
                    }
                }
                startIntentSafely(intent);
            }
        };
    }

    public final void refresh(String str) {
        View progressView = (DotsProgressView) findCachedView(ResourceIds2.dotsProgress);
        Intrinsics.checkExpressionValueIsNotNull(progressView, "dotsProgress");
        // The dots progress view is hidden on every refresh, whatever state follows.
        progressView.setVisibility(View.GONE);
        // blockingGet holds the calling thread until the store answers; since the constructor
        // calls refresh, this runs on the thread that builds the view.
        Boolean bool = (Boolean) this.gameRepository.observeHasFinishedDcGames(str).blockingGet();
        Intrinsics.checkExpressionValueIsNotNull(bool, "gameRepository.isAllDcGa\u2026arget(date).blockingGet()");
        if (bool.booleanValue()) {
            ImageView imageView = (ImageView) findCachedView(ResourceIds2.dcImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "dcImage");
            setIcon(imageView, R.attr.dcIcon);
            View gameProgressView = (GameProgressView) findCachedView(ResourceIds2.dcProgress);
            Intrinsics.checkExpressionValueIsNotNull(gameProgressView, "dcProgress");
            gameProgressView.setVisibility(View.GONE);
            ((CardView) findCachedView(ResourceIds2.dcCard)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Activity activity = SystemUiUtils.getActivity(DcBannerView.this.getContext());
                    if (!(activity instanceof DcActivity)) {
                        // A host that is not a DcActivity leaves the variable null, so the tap
                        // does nothing.
                        activity = null;
                    }
                    DcActivity dcActivity = (DcActivity) activity;
                    if (dcActivity != null) {
                        // Opens the calendar tab with z false, so no tab analytics are sent.
                        dcActivity.showTab(1, false);
                    }
                }
            });
            FrameLayout frameLayout = (CardView) findCachedView(ResourceIds2.dcPlay);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "dcPlay");
            frameLayout.setVisibility(View.GONE);
            // Returns early, so a finished day never gets the play listeners attached below.
            return;
        }
        // A null result means no unfinished game for the date and board target, which gives the
        // fresh-start state.
        GameMulti game = (GameMulti) this.gameRepository.observeUnfinishedDcGame(str, GridTarget.BOARD).blockingGet();
        if (game != null) {
            ((GameProgressView) findCachedView(ResourceIds2.dcProgress)).setProgress(game.getProgress());
            ImageView imageView2 = (ImageView) findCachedView(ResourceIds2.dcImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "dcImage");
            setIcon(imageView2, R.attr.dcIconProgress);
        } else {
            View gameProgressView2 = (GameProgressView) findCachedView(ResourceIds2.dcProgress);
            Intrinsics.checkExpressionValueIsNotNull(gameProgressView2, "dcProgress");
            gameProgressView2.setVisibility(View.GONE);
            ImageView imageView3 = (ImageView) findCachedView(ResourceIds2.dcImage);
            Intrinsics.checkExpressionValueIsNotNull(imageView3, "dcImage");
            setIcon(imageView3, R.attr.dcIcon);
        }
        // One listener serves both the text and the card, so both start the same game with the
        // same continue flag.
        View.OnClickListener createClickListener = createClickListener(str, GridTarget.BOARD, game != null);
        ((TextView) findCachedView(ResourceIds2.dcPlayText)).setOnClickListener(createClickListener);
        ((CardView) findCachedView(ResourceIds2.dcCard)).setOnClickListener(createClickListener);
    }

    public final void setIcon(@NotNull ImageView imageView, int i) {
        // Resolves the theme attribute to a drawable id first, so the icon follows the current
        // theme.
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), ThemeAttrs.getThemeResourceId(imageView.getContext(), i)));
    }

    public final void startIntentSafely(Intent intent) {
        Activity activity = SystemUiUtils.getActivity(getContext());
        // Does nothing when no activity can be found from the context or it is reported dead.
        if (activity != null && !ActivityKt.isActivityDead(activity)) {
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            activity.startActivity(intent, ContextBundles.INSTANCE.fetchSecondaryBundle(context));
            // The host activity is closed right after the game activity is started.
            activity.finish();
        }
    }

    /**
     * Cache from view id to view, built on first lookup; a missing id is searched for again on
     * every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    // Default-argument constructor: bits 1 and 2 of the mask select the default attribute set and style.
    public DcBannerView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Worked example: mask 4 keeps attributeSet and uses style 0; mask 6 replaces both with
        // null and 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public DcBannerView(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_dc_banner, this, true);
        // One calendar gives both values: a month-day text for display and the date key passed to
        // refresh.
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        TextView textView = (TextView) findCachedView(ResourceIds2.dcTextDate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "dcTextDate");
        Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
        textView.setText(DateUtils.formatMonthDay(instance, context));
        refresh(DateUtils.formatCalendar(instance));
    }

    public DcBannerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // Passes mask 4, so the given attributeSet is kept and the default style is 0.
        this(context, attributeSet, 0, 4, null);
    }
}
