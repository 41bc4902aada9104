/*
 * Builds a non-cancelable alert dialog that holds a paged tutorial, with tabs and a next button.
 * It also reports page views and dismissal to a LiveOpsAnalytics tracker. onCreateDialog must run
 * before anything else, because it creates the tracker, the adapter and the listeners that the
 * lifecycle methods use. The page listener and a posted runnable both go through recordPageView,
 * which uses shownPages so each page code is reported at most once per dialog instance. The
 * tutorial animation is started whenever page 0 is on screen (on creation, on resume and on
 * reselection) and is cancelled on pause or when another page is selected.
 */
package app.tutorial2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.res.ResourceIds3;
import app.config.external.RemoteConfig;
import app.level.config.SeasonBrief;
import app.config2.EventPopup;
import seasons.event.tracking.LiveOpsAnalytics;
import app.theme.ThemeAttrs;
import app.device.InflaterKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows a swipeable onboarding tutorial; the button on the last page closes it.
 * Only the first page plays the tutorial animation.
 */
public final class OnboardingPagerDialog extends EventPopup {
    /**
     * Assigned only in onCreateDialog. onPause and onResume dereference it, so they assume the
     * dialog has already been built.
     */
    @NotNull
    public TutorialPagerAdapter adapter;
    /**
     * Null unless the arguments set the onboarding scenario flag. Every tracking call checks for
     * null, so outside that scenario nothing is reported.
     */
    public LiveOpsAnalytics tracker;
    public HashMap viewCache;
    /**
     * Holds the page codes (7, 8, 9) already reported. A missing key reads as null, which is not
     * TRUE, so it counts as not yet reported.
     */
    public final Map<Integer, Boolean> shownPages = (Map)(new LinkedHashMap());
    public static final OnboardingPagerDialog.Factory factory = new OnboardingPagerDialog.Factory((DefaultConstructorMarker)null);

    @NotNull
    public final TutorialPagerAdapter getAdapter() {
        return this.adapter;
    }

    /** Tracks each page once, and only when the dialog was opened from the onboarding scenario. */
    public final void recordPageView(int page) {
        // With a null tracker the method returns at once and shownPages stays empty. Otherwise a
        // repeated code is skipped: for example, 7 is first sent by the posted runnable, and a
        // later onPageSelected(0) after swiping back finds TRUE and sends nothing.
        if (this.tracker != null && !Boolean.TRUE.equals(this.shownPages.get(page))) {
            LiveOpsAnalytics currentTracker = this.tracker;
            if (currentTracker != null) {
                currentTracker.trackOnboarding(page);
            }
            // The code is marked only after tracking, and only inside the tracker branch.
            this.shownPages.put(page, Boolean.TRUE);
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        LiveOpsAnalytics currentTracker = this.tracker;
        if (currentTracker != null) {
            // Code 10 marks dismissal. Unlike the page codes it is not deduplicated, so each
            // onDismiss sends it.
            currentTracker.trackOnboarding(10);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the page-0 animation so it does not keep running while the fragment is paused.
        this.adapter.cancelAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        // getDialog can return null. In that case the animation is still restarted, the same as
        // when the pager is on page 0.
        ViewPager pager = dialog != null ? (ViewPager)dialog.findViewById(ResourceIds2.viewPager) : null;
        if (pager == null || pager.getCurrentItem() == 0) {
            // A new animation is built on each resume rather than an old one being resumed.
            this.adapter.buildTutorialAnimation().start();
        }
    }


    public final ViewPager.SimpleOnPageChangeListener createPageListener(final View root) {
        return new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 show the next label. Any other position is handled as the last
                // page: it shows the start label and reports code 9.
                switch (position) {
                case 0:
                    Button nextButton = (Button)root.findViewById(ResourceIds2.nextButton);
                    nextButton.setText(ResourceIds3.nextLabel);
                    // Reselecting page 0 starts a freshly built animation, and pages 1 and up
                    // cancel it.
                    getAdapter().buildTutorialAnimation().start();
                    OnboardingPagerDialog.this.recordPageView(7);
                    break;
                case 1:
                    nextButton = (Button)root.findViewById(ResourceIds2.nextButton);
                    nextButton.setText(ResourceIds3.nextLabel);
                    getAdapter().cancelAnimation();
                    OnboardingPagerDialog.this.recordPageView(8);
                    break;
                default:
                    nextButton = (Button)root.findViewById(ResourceIds2.nextButton);
                    nextButton.setText(ResourceIds3.startLabel);
                    getAdapter().cancelAnimation();
                    OnboardingPagerDialog.this.recordPageView(9);
                }

            }
        };
    }


    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = this.requireContext();
        Bundle arguments = this.getArguments();
        // Missing arguments or a missing flag count as false, which leaves tracker null.
        boolean flag = arguments != null && arguments.getBoolean("onboarding.scenario", false);
        final boolean isInGame = flag;
        SeasonBrief brief;
        // The event name comes from the brief of the event at this event id. A missing brief gives
        // a null name but still creates a tracker.
        this.tracker = isInGame ? new LiveOpsAnalytics(this.getEventId(),
                        (brief = SeasonBrief.Companion.loadBrief(context, RemoteConfig.EventRepositoryProvider.get().getEventAt(this.getEventId()))) != null ? brief.getName() : null) : null;

        View inflatedLayout = InflaterKt.inflate2(context, R.layout.dialog_onboarding_pager, null, false, 6, null);


        this.adapter = new TutorialPagerAdapter();

        // The pager is found again by id in the calls below. Each lookup returns this same view
        // from the inflated layout.
        ViewPager aimHelperViewPager = (ViewPager)inflatedLayout.findViewById(ResourceIds2.viewPager);
        aimHelperViewPager.setAdapter(this.adapter);

        ((ViewPager)inflatedLayout.findViewById(ResourceIds2.viewPager)).addOnPageChangeListener(this.createPageListener(inflatedLayout));


        ((ViewPager)inflatedLayout.findViewById(ResourceIds2.viewPager)).post((Runnable)(new Runnable() {
            // Posted to the pager's queue so it runs after this setup returns. It covers the first
            // page, which is shown without any page-change callback.
            public final void run() {
                // record the first page as shown
                OnboardingPagerDialog.this.recordPageView(7);
                // tutorial page is displayed, start animation
                OnboardingPagerDialog.this.getAdapter().buildTutorialAnimation().start();
            }
        }));
        ((TabLayout)inflatedLayout.findViewById(ResourceIds2.tabLayout)).setupWithViewPager((ViewPager)inflatedLayout.findViewById(ResourceIds2.viewPager));
        (inflatedLayout.findViewById(ResourceIds2.nextButton)).setOnClickListener((View.OnClickListener)(new NextClickListener(inflatedLayout, this)));


        // Resolves the popup theme attribute from the current context's theme and uses it for the
        // dialog builder.
        int customPopupStyleId = ThemeAttrs.getThemeResourceId(context, R.attr.popupTheme);
        AlertDialog.Builder alertLialogBuilder = new AlertDialog.Builder(this.requireActivity(), customPopupStyleId);
        alertLialogBuilder.setView(inflatedLayout);
        // Together with setCancelable(false) and setCanceledOnTouchOutside(false), neither the
        // back key nor an outside touch closes the dialog. The next button's dismiss call on the
        // last page does.
        alertLialogBuilder.setOnKeyListener(BackKeyListener.INSTANCE);
        Dialog alertDialog = alertLialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        return (Dialog)alertDialog;
    }




    @Override
    public void _$_clearFindViewByIdCache() {
        // Clears only when a cache map exists, and onDestroyView calls this after the base
        // teardown.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }


    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final OnboardingPagerDialog newInstance(int eventId, boolean forcedMode) {
            OnboardingPagerDialog popup = new OnboardingPagerDialog();
            Bundle args = new Bundle();
            args.putInt("seasons.popup.event.id", eventId);
            args.putBoolean("onboarding.scenario", forcedMode);
            popup.setArguments(args);
            return popup;
        }

        /**
         * Marker overload that just delegates to the no-argument constructor.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();

        }
    }

}
