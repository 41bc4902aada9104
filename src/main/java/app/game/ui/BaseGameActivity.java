/*
 * Base activity for the game screens. In onCreate it builds the per-screen helpers and applies the
 * stored colour theme, and it registers as the theme listener so later theme changes either
 * recreate the screen or restyle the window in place. It also keeps three Rx disposable bags
 * cleared at matching lifecycle stops, and it checks the session length on each resume. Permission
 * and activity results go to the support manager first, and on window focus it reports the
 * screen's ad slot once consent is confirmed.
 */
package app.game.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.lorrafen.sudoku.R;
import app.achievement.settings.ToggleSetting;
import app.level.generator.GameDataStore;
import ads.manager2.AdsManager;
import ads.manager2.Screen;
import app.config.external.RemoteConfig;
import app.analytics2.ScreenLogger;
import app.analytics2.ScreenTracker;
import h.e.s.d0.prefs.AppPrefs;
import h.e.s.d0.zendesk.ZendeskSupportManager;
import app.launch.Navigator;
import app.theme.ThemeAttrs;
import app.theme.ThemeVariant;
import app.ui.util.SystemUiUtils;
import app.ui.util.UiNavigatorPrefs;
import app.ui.util2.ContextUtilsKt;

import com.lorrafen.sudoku.gui.dc.DcActivity;
import com.lorrafen.sudoku.gui.splash.SplashActivity;
import com.lorrafen.sudoku.gui.toolbar.GameToolbarPopup;

import app.consent2.ConsentManager;
import app.device.AppInfoKt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseGameActivity extends AppCompatActivity implements GameDataStore.ThemeListener {

    @NotNull
    public ScreenTracker appLogger;

    /**
     * Starts true, becomes false in onResume and true again in onPause; onThemeChanged reads it to
     * decide whether a recreate can happen now.
     */
    public boolean paused = true;

    /**
     * Holds subscriptions that live until onDestroy; startDisposable is cleared in onStop and
     * resumeDisposable in onPause, so subscriptions must be added to the bag matching the callback
     * that starts them.
     */
    @NotNull
    public CompositeDisposable createDisposable;

    @NotNull
    public CompositeDisposable startDisposable;

    @NotNull
    public CompositeDisposable resumeDisposable;

    @NotNull
    public GameDataStore gameData;

    @NotNull
    public ThemeVariant colorTheme;

    @Nullable
    public GameToolbarPopup toolbarPopup;

    @NotNull
    public ToggleSetting achievementsPreferences;

    /**
     * Read from the shared holder when the activity object is constructed, before onCreate, so
     * getSessionLimitMillis can use it at any point.
     */
    public final RemoteConfig remoteConfig = RemoteConfig.holder.get();

    static {
        // Runs once when this class loads, so every subclass can use vector drawables from
        // resources without setting it itself.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @NotNull
    public final ToggleSetting getAchievementsPreferences() {
        return this.achievementsPreferences;
    }

    @NotNull
    public final ScreenTracker getAppLogger() {
        return this.appLogger;
    }

    @NotNull
    public final ThemeVariant getColorTheme() {
        return this.colorTheme;
    }

    @NotNull
    public final CompositeDisposable getCreateDisposable() {
        return this.createDisposable;
    }

    @NotNull
    public final GameDataStore getGameData() {
        return this.gameData;
    }

    @NotNull
    public final CompositeDisposable getResumeDisposable() {
        return this.resumeDisposable;
    }

    @Override
    public void attachBaseContext(@NotNull Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Checks if current player session duration exceeds max session limit and return 'true' if it is.
     * @return 'true' if session is expired, 'false' otherwise.
     */
    public final boolean checkSession() {
        // The splash screen is never sent away for a long session, so it cannot be bounced back
        // into this check.
        if (!(this instanceof SplashActivity)) {
            if ((new UiNavigatorPrefs( this)).getSessionDuration() >= this.getSessionLimitMillis()) {
                getNavigator().openCalendarStats(this, null);
                this.finish();
                return true;
            }
        }

        // Runs only when the session is not expired and the screen is neither the daily challenge
        // nor the splash screen.
        if (!(this instanceof DcActivity) && !(this instanceof SplashActivity)) {
            this.achievementsPreferences.setEnabled(false);
        }

        return false;
    }

    @NotNull
    public final Navigator getNavigator() {
        Application application = this.getApplication();
        return ContextUtilsKt.getNavigator(application);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // All helpers are built before super.onCreate, so anything the framework calls during
        // creation can already use them.
        Context applicationContext = this.getApplicationContext();
        this.appLogger = new ScreenLogger(applicationContext, app.analytics.EventTracker.getInstance());
        Context context = this.getApplicationContext();
        this.achievementsPreferences = new AppPrefs(context);
        this.createDisposable = new CompositeDisposable();
        this.startDisposable = new CompositeDisposable();
        this.resumeDisposable = new CompositeDisposable();
        this.gameData = new GameDataStore(this);
        this.colorTheme = gameData.getColorTheme();
        // The theme must be set before super.onCreate so views inflated afterwards pick up the
        // stored colour theme.
        this.setTheme((colorTheme.getThemeFor(this)));
        super.onCreate(bundle);
        this.applyOrientation();
        this.gameData.setThemeListener(this);
    }

    public final void applyOrientation() {
        if (!this.isTablet()) {
            // A value of 1 is the platform's portrait constant, so phones are locked to portrait
            // while tablets may rotate freely.
            this.setRequestedOrientation(1);
        }

    }

    @Override
    public void onResume() {
        // The session is checked before paused is cleared; if it has expired, the activity
        // finishes, but this method still goes on to finish its resume steps.
        this.checkSession();
        this.paused = false;
        this.updateTheme(false);
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        int index = 0;

        for (int length = permissions.length; index < length; ++index) {
            // A value of 0 is the platform's granted result; each grantResults entry is read at
            // the same index as its permission.
            if (grantResults[index] == 0) {
                timber.log.Timber.v("permission granted: " + permissions[index]);
            } else {
                timber.log.Timber.v("permission denied: " + permissions[index]);
            }
        }

        // The support manager gets the request code first, and the default handling runs only when
        // it declines.
        if (!this.handledBySupport(requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Lets the support manager handle the request; true if it did.
     */
    public boolean handledBySupport(int requestCode) {
        return ZendeskSupportManager.FACTORY.getInstance().canPrompt(this, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        timber.log.Timber.v("requestCode = " + requestCode + ", resultCode = " + resultCode);
        if (!this.handledBySupport(requestCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        CompositeDisposable startDisposable = this.startDisposable;
        // Clear, not dispose, because the same bag is reused when the activity starts again.
        startDisposable.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        CompositeDisposable resumeDisposable = this.resumeDisposable;
        resumeDisposable.clear();
        this.paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CompositeDisposable createDisposable = this.createDisposable;
        // Dispose makes the bags refuse any later additions, which is correct once the activity is
        // gone.
        createDisposable.dispose();
        CompositeDisposable startDisposable = this.startDisposable;
        startDisposable.dispose();
        CompositeDisposable resumeDisposable = this.resumeDisposable;
        resumeDisposable.dispose();
        // Detaches the listener so the data store no longer calls into a destroyed activity.
        this.gameData.setThemeListener(null);
    }

    @Override
    public void onThemeChanged() {
        // If the change arrives while paused, nothing happens now; the colour theme stays old, so
        // the next onResume call to updateTheme(false) sees the difference and recreates the
        // screen.
        this.updateTheme(this.paused);
    }

    public void updateTheme(boolean paused) {
        ThemeVariant newTheme = this.gameData.getColorTheme();
        int newThemeRes = newTheme.getThemeFor(this);
        // Themes are compared by the resource id they resolve to, so two variants that map to the
        // same style cause no work.
        if (this.colorTheme.getThemeFor(this) != newThemeRes) {
            if (this.isRecreateAllowed()) {
                // When recreate is allowed but the screen is paused, colorTheme is deliberately
                // left unchanged so the mismatch is still pending at the next resume.
                if (!paused) {
                    this.recreate();
                }
            } else {
                // Subclasses that return false from isRecreateAllowed get an in-place swap
                // instead: the stored variant is updated, the theme is set, the window is
                // recoloured and then onThemeApplied is called.
                this.colorTheme = newTheme;
                this.setTheme(newThemeRes);
                this.applyWindowColors();
                this.onThemeApplied();
            }
        }

    }

    public boolean isRecreateAllowed() {
        return true;
    }

    public void onThemeApplied() {}

    public final void applyWindowColors() {
        this.applyWindowBackground();
        Window window;
        View decorView;
        // The light status bar flag only exists from API 23, so older devices just keep the
        // default icon colour.
        if (Build.VERSION.SDK_INT >= 23) {
            window = this.getWindow();
            decorView = window.getDecorView();
            // 8192 is the light status bar flag
            if (ThemeAttrs.getBooleanAttr((Context) this, android.R.attr.windowLightStatusBar)) {
                SystemUiUtils.addFlag(decorView, 8192);
            } else {
                SystemUiUtils.removeFlag(decorView, 8192);
            }
        }

        // The status bar and the navigation bar both take the theme's colorPrimaryDark.
        int statusBarColor = ThemeAttrs.getColorAttr((Context) this, R.attr.colorPrimaryDark);
        window = this.getWindow();
        window.setStatusBarColor(statusBarColor);
        Window navigationBarWindow = this.getWindow();
        navigationBarWindow.setNavigationBarColor(statusBarColor);

    }

    public void applyWindowBackground() {
        int backgroundRes = ThemeAttrs.getThemeResourceId((Context)this, android.R.attr.windowBackground);
        this.getWindow().setBackgroundDrawableResource(backgroundRes);
    }

    public final long getSessionLimitMillis() {
        // The remote value is treated as seconds; for example, 300 gives a limit of 300000 ms,
        // which checkSession compares with the stored session duration.
        return 1000L * this.remoteConfig.getGameConfig().getStartScreenDelay();
    }

    public final void setupDefaultActionBar(@Nullable Toolbar toolbar) {
        this.setupActionBar(toolbar, true);
    }

    public final void setupActionBar(@Nullable Toolbar toolbar, boolean homeEnabled) {
        this.applyActionBarOptions(toolbar, homeEnabled, true);
    }

    public void applyActionBarOptions(@Nullable Toolbar toolbar, boolean homeEnabled, boolean showTitle) {
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // The action bar can be null when no toolbar is passed and the theme has none, so options
        // are only applied when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(homeEnabled);
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }

    }

    public final boolean isLandscape() {
        Context applicationContext = this.getApplicationContext();
        return AppInfoKt.isLandscape(applicationContext);
    }

    /**
     * True if it's a tablet
     */
    public final boolean isTablet() {
        Context applicationContext = this.getApplicationContext();
        return ContextUtilsKt.isTabletApp(applicationContext);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This blocks the calling thread for up to one second while waiting for the first consent
        // value; a timeout or an error counts as no consent.
        Boolean hasConsent = (Boolean)ConsentManager.observeConsentAllowed()
                .timeout(1L, TimeUnit.SECONDS)
                .onErrorReturnItem(false)
                .blockingFirst();
        // The ad screen is set only when consent is given and the window gains focus; losing focus
        // changes nothing.
        if (hasConsent) {
            if (hasFocus) {
                AdsManager.getInstance().setCurrentScreen(this.getAdProvider());
            }
        }

    }

    /**
     * Null by default; subclasses override it to name the ad screen they show.
     */
    @Nullable
    public Screen getAdProvider() {
        return null;
    }
}
