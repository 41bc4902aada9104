/*
 * Hosts a full-screen ad whose SafetyManager has to be put in the public ad field before onCreate
 * runs. When no manager is set, each lifecycle callback logs a tagged message and returns early,
 * and onCreate also finishes the activity. On destroy the manager is reset and started again, and
 * then the field is cleared, so any later use needs a new assignment.
 */
package com.lorrafen.ads.safety.easyad;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdStringResIds;
import com.lorrafen.sudoku.R;

import app.safety.manager.SafetyManager;
import app.safety.manager.state.SafetyState;
import app.safety.module.AdTrackerLog;
import ad.click.tracking.AreaClickTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EasyAdActivity extends AppCompatActivity {
    /**
     * Built when the activity is constructed, with default regions sized by the ad_click_area
     * dimension resource.
     */
    public final AreaClickTracker contentDelegate = new AreaClickTracker(this, AreaClickTracker.Companion.createDefaultRegions(R.dimen.ad_click_area));
    @Nullable
    public SafetyManager ad;
    /**
     * Gates the work done in onResume. No method here sets it, so it stays false unless it is set
     * from outside.
     */
    public boolean resumeAllowed;

    public final View createOverlayView(final SafetyState safetyState) {
        final Paint paint;
        // Solid gray fill paint for the overlay background.
        paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);

        new FrameLayout(this) {
            @Override
            public void onDraw(@NotNull Canvas canvas) {
                super.onDraw(canvas);
                safetyState.getCornerRadius();
                throw null;
            }
        };
        safetyState.getCode();
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // 14 is ActivityInfo.SCREEN_ORIENTATION_LOCKED, which keeps whatever orientation the
        // screen has when the ad opens.
        setRequestedOrientation(14);
        // The theme is set before super.onCreate so that the window is created with it.
        setTheme(AdStringResIds.adErrorStringId);
        super.onCreate(bundle);
        SafetyManager safetyManager = this.ad;
        // Without a manager there is nothing to show, so the activity logs and then closes itself
        // right away.
        if (safetyManager == null) {
            AdTrackerLog.INSTANCE.log("[EasyAdActivity] onCreate: ad is null");
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            safetyManager.getSafetyState().isActive();
            throw null;
        }
        createOverlayView(safetyManager.getSafetyState());
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SafetyManager ad = this.ad;
        if (ad == null) {
            AdTrackerLog.INSTANCE.log("[EasyAdActivity] onDestroy: ad is null");
            return;
        }
        // The manager is reset and restarted before the field is cleared. After that, any callback
        // that still reaches this instance takes its ad-is-null branch.
        ad.reset();
        ad.start();
        this.ad = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing runs on resume unless resumeAllowed is set. If the manager or its state is
        // missing, that is only logged.
        if (resumeAllowed) {
            SafetyManager ad = this.ad;
            SafetyState safetyState = ad != null ? ad.getSafetyState() : null;
            if (safetyState != null) {
                safetyState.getStatus();
                throw null;
            }
            AdTrackerLog.INSTANCE.log("[EasyAdActivity] onResume: ad is null");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SafetyManager ad = this.ad;
        if (ad == null) {
            AdTrackerLog.INSTANCE.log("[EasyAdActivity] onWindowFocusChanged: ad is null");
            return;
        }
        // Only gaining focus is acted on; losing focus does nothing.
        if (hasFocus) {
            ad.getSafetyState().isReady();
            throw null;
        }
    }

    // Back presses are ignored.
    @Override
    public void onBackPressed() {
    }
}
