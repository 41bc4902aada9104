/*
 * Base for season screens. Constructing one initializes and preloads the shared level data.
 * onCreate then builds the event's settings store, reads the postcard flag from the intent and
 * creates an analytics logger named from the season brief. Both hardware back and the toolbar home
 * item reopen the main gameplay screen and finish this one, and subclasses hook onSeasonReady,
 * which runs at the end of each onResume after an ad is shown for this screen.
 */
package app.config2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import ads.manager2.Screen;

import com.lorrafen.sudoku.R;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.debug.BaseAdActivity;
import app.level.config.SeasonBrief;
import app.level.data.LevelDataManager;
import app.tutorial2.OnboardingPagerDialog;
import app.ui.util2.ContextBundles;
import app.ui.util2.IntentExtras;

import seasons.event.tracking.LiveOpsAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SeasonBaseActivity extends BaseAdActivity {
    /**
     * Assigned in onCreate. Reading it before then, as in showWelcomePopup, throws the
     * uninitialized-property exception.
     */
    @NotNull
    public EventSettings preferences;
    /**
     * Copied from the intent once in onCreate, while the event id and reward mode are read from
     * the intent on every call.
     */
    public boolean postcard;
    @NotNull
    public LiveOpsAnalytics logger;
    /**
     * Lazily created by findCachedView and keyed by view id.
     */
    public HashMap viewCache;

    public SeasonBaseActivity() {
        LevelDataManager.Companion companion = LevelDataManager.Companion;
        // Runs at construction, before onCreate, on each instance through the LevelDataManager
        // companion.
        companion.getInstance().initialize();
        companion.getInstance().preload();
    }

    public final int getEventId() {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        return IntentExtras.getEventId(intent);
    }

    public final boolean isRewardMode() {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        return IntentExtras.isRewardMode(intent);
    }

    public final boolean isPostcard() {
        return this.postcard;
    }

    /**
     * Empty by default; it runs at the end of every onResume, so overrides must tolerate repeated
     * calls.
     */
    public void onSeasonReady() {
    }

    public final void bindEvent(SeasonalEvent event, int n) {
    }

    /**
     * Marks the event as started, then wires the info button to reopen the intro. Postcard events
     * get the onboarding pager for this event id and all other types get the legacy tutorial
     * dialog; both use the tag season_welcome_popup.
     */
    public final void showWelcomePopup(@NotNull SeasonalEvent event) {
        EventSettings eventSettings = this.preferences;
        if (eventSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
        }
        eventSettings.setEventStarted(true);
        ImageButton infoButton = (ImageButton) this.findViewById(R.id.infoButton);
        // Colour -1 is 0xFFFFFFFF, which tints the button opaque white.
        infoButton.setColorFilter(-1);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (event.getType() == EntryPoint.POSTCARD) {
                    OnboardingPagerDialog.factory.newInstance(getEventId(),
                            false).show(getSupportFragmentManager(), "season_welcome_popup");
                } else {
                    LegacyRewardDialog.createForEvent(LegacyRewardDialog.DialogType.EVENT_TUTOR,
                            event).show(getSupportFragmentManager(), "season_welcome_popup");
                }
            }
        });
        this.bindEvent(event, -1);
    }

    @Override
    @NotNull
    public Screen getAdProvider() {
        return Screen.season;
    }

    @Override
    public void onBackPressed() {
        // The main screen is opened with a bundle fetched from this context before this activity
        // finishes.
        getNavigator().openGamePlayMain((Context)this, ContextBundles.fetchMainBundle((Context)this));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Settings are keyed by the event id from the intent, so they must be created after
        // super.onCreate, when the intent is available.
        EventSettings eventSettings = new EventSettingsImpl((Context)this, this.getEventId());
        this.preferences = eventSettings;
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        this.postcard = IntentExtras.isPostcard(intent);

        RemoteConfig confProvider = RemoteConfig.EventRepositoryProvider.get();
        // When no brief is found for the event, the logger is created with a null name.
        SeasonBrief brief = SeasonBrief.Companion.loadBrief((Context) this, confProvider.getEventAt(this.getEventId()));
        LiveOpsAnalytics analytics = new LiveOpsAnalytics(getEventId(), (brief != null ? brief.getName() : null));
        this.logger = analytics;

        // Postcard launches log onboarding with the value 6 on each onCreate, including after the
        // activity is recreated.
        if (this.postcard) {
            LiveOpsAnalytics currentLogger = this.logger;
            if (currentLogger == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logger");
            }
            currentLogger.trackOnboarding(6);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // 16908332 is android.R.id.home, the toolbar up button, which is routed to the same path
        // as hardware back.
        if (16908332 == item.getItemId()) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class literal names this base class, so every subclass reports the same screen name
        // to showAdForScreen.
        String simpleName = SeasonBaseActivity.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "SeasonBaseActivity::class.java.simpleName");
        this.showAdForScreen(simpleName);
        this.onSeasonReady();
    }

    /**
     * A null result from findViewById is stored too, but because get then returns null, the lookup
     * runs again on every later call for that id.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
