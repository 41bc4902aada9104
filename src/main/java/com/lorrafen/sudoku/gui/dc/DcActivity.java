/*
 * Main tabbed screen that shows one of three fragments in a shared container: home (tab 0), the
 * daily calendar (tab 1) and stats (tab 2), chosen with three tab buttons. showTab swaps the
 * fragment only when another tab is asked for, marks the matching button active, resets the
 * activity's intent to a plain main intent for tab 0 and can send an analytics event. onCreate
 * reads the starting tab from the intent. The ad screen it reports and the handling of back both
 * depend on which fragment is showing.
 */
package com.lorrafen.sudoku.gui.dc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import ads.manager2.Screen;
import h.e.s.d0.prefs.AppPrefs;

import app.analytics2.AnalyticsEvent;
import app.calendar.DcCalendarFragment;
import app.calendar.HomeFragment;
import app.calendar.ChallengeSettings;
import app.debug.BaseAdActivity;
import app.launch.RecreatingFragment;
import app.level.generator.GameDataStore;
import com.lorrafen.sudoku.R;
import app.res.ResourceIds2;
import app.stats.ui.StatsPagerFragment;
import app.ui.util.UiNavigatorPrefs;
import app.ui.util2.IntentExtras;
import app.whatsnew.WhatsNewDialog;

import com.lorrafen.sudoku.gui.widgets.TabButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DcActivity extends BaseAdActivity {

    /**
     * Cache from view id to view, created on first lookup.
     */
    public HashMap viewCache;

    /**
     * i is the tab index and z chooses whether to send analytics. Any index other than 0, 1 or 2
     * fails all three checks below, so the call does nothing.
     */
    public final void showTab(int i, boolean z) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        int i2 = ResourceIds2.fragmentContainer;
        Fragment current = supportFragmentManager.findFragmentById(i2);
        // Does nothing if the asked-for tab is already showing, so tapping the active tab neither
        // rebuilds its fragment nor sends analytics again.
        if (i == 0 && !(current instanceof HomeFragment) || 1 == i && !(current instanceof DcCalendarFragment)
                || 2 == i && !(current instanceof StatsPagerFragment)) {
            AnalyticsEvent analyticsEvent;
            RecreatingFragment fragment;
            // Only index 0 reaches the home case here, since the check above lets through only 0,
            // 1 or 2.
            if (i != 1) {
                if (i != 2) {
                    analyticsEvent = AnalyticsEvent.tab_main;
                    fragment = HomeFragment.Companion.newInstance();
                } else {
                    analyticsEvent = AnalyticsEvent.tab_stats;
                    StatsPagerFragment.Companion companion = StatsPagerFragment.Companion;
                    Intent intent = getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                    // The stats and calendar fragments are built from the current intent before it
                    // is reset further down, so they still see any extras the activity was started
                    // with.
                    fragment = companion.newInstance(intent);
                }
            } else {
                analyticsEvent = AnalyticsEvent.tab_daily;
                fragment = DcCalendarFragment.Factory.newInstance(getIntent());
            }
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fm.beginTransaction()");
            transaction.replace(i2, fragment);
            // commitAllowingStateLoss does not throw when called after the activity's state is
            // saved, but then the swap may be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
            ((TabButton) getCachedView(ResourceIds2.tabHome)).setActiveTab(i == 0);
            ((TabButton) getCachedView(ResourceIds2.tabDc)).setActiveTab(i == 1);
            ((TabButton) getCachedView(ResourceIds2.tabStat)).setActiveTab(i == 2);
            // Returning to home sets all tabs back to visible (0 is View.VISIBLE); the other tabs
            // leave visibility as it was.
            if (i == 0) {
                setTabsVisibility(0);
            }
            // Clears the extras and sets tab 0, so later reads of getIntent, such as the tab
            // lookup in onCreate after a restart, fall back to home.
            Intent intent3 = getIntent();
            if (intent3 != null) {
                intent3.setAction("android.intent.action.MAIN");
                intent3.replaceExtras(new Bundle());
                IntentExtras.setTab(intent3, 0);
            }
            if (z) {
                // The value comes from the fragment shown before the swap, so moving from stats to
                // home sends tab_main with from set to "stats".
                analyticsEvent.send(new TabSelectedEvent(current instanceof DcCalendarFragment ? "daily" : current instanceof StatsPagerFragment ? "stats" : "main"));
            }
        }
    }

    /**
     * i is a View visibility constant, applied to all three tab buttons alike.
     */
    public final void setTabsVisibility(int i) {
        RelativeLayout relativeLayout = (TabButton) getCachedView(ResourceIds2.tabHome);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "tabHome");
        relativeLayout.setVisibility(i);
        RelativeLayout relativeLayout2 = (TabButton) getCachedView(ResourceIds2.tabDc);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "tabDc");
        relativeLayout2.setVisibility(i);
        RelativeLayout relativeLayout3 = (TabButton) getCachedView(ResourceIds2.tabStat);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "tabStat");
        relativeLayout3.setVisibility(i);
    }

    @Override
    @Nullable
    public Screen getAdProvider() {
        Fragment current = getSupportFragmentManager().findFragmentById(ResourceIds2.fragmentContainer);
        if (current instanceof HomeFragment) {
            return Screen.home;
        }
        if (current instanceof StatsPagerFragment) {
            return Screen.statistics;
        }
        if (current instanceof DcCalendarFragment) {
            // The calendar fragment chooses its own ad screen value.
            return ((DcCalendarFragment) current).getAnalyticsType();
        }
        return super.getAdProvider();
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(ResourceIds2.fragmentContainer);
        // Back reaches the base class only on home or stats, or on the calendar when its
        // handleBack returns true; in every other case, including an empty container, the press is
        // ignored.
        if ((current instanceof HomeFragment) || ((current instanceof DcCalendarFragment) && ((DcCalendarFragment) current).handleBack()) || (current instanceof StatsPagerFragment)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // When the prefs report visible and this is the first start, ads are turned off; onPause
        // turns them back on, so the pause lasts only until the screen first goes to the
        // background. setActive(false) runs in every case.
        ChallengeSettings appPrefs = new AppPrefs(this);
        if (appPrefs.isVisible()) {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
            if (new GameDataStore(applicationContext).isFirstStart()) {
                setAdsEnabled(false);
            }
        }
        appPrefs.setActive(false);
        setContentView(R.layout.activity_dc);
        new UiNavigatorPrefs(this).setStatrScreenVisible(true);
        ((TabButton) getCachedView(ResourceIds2.tabHome)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DcActivity.this.showTab(0, true);
            }
        });
        ((TabButton) getCachedView(ResourceIds2.tabDc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DcActivity.this.showTab(1, true);
            }
        });
        ((TabButton) getCachedView(ResourceIds2.tabStat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DcActivity.this.showTab(2, true);
            }
        });
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        // Starts on the tab named in the intent without sending tab analytics; if the container
        // already holds that fragment type, the guard in showTab leaves it in place.
        showTab(IntentExtras.getTab(intent), false);
        AnalyticsEvent.start_screen.send(null);
        WhatsNewDialog.Companion.showIfNeeded(this);
        getAdsManager().hideBanner();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        if (android.R.id.home != menuItem.getItemId()) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns ads back on, ending any first-start pause set in onCreate.
        setAdsEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        String simpleName = DcActivity.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "DcActivity::class.java.simpleName");
        // The screen key is the DcActivity class name even when a subclass is running, because it
        // uses the class literal rather than getClass().
        showAdForScreen(simpleName);
    }

    /**
     * Fills the cache lazily; a missing id stores null and is searched for again next time.
     */
    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
