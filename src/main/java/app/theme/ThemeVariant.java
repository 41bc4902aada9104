package app.theme;

import com.lorrafen.sudoku.gui.dc.DcActivity;
import com.lorrafen.sudoku.gui.settings.SettingsActivity;
import com.lorrafen.sudoku.gui.splash.SplashActivity;
import com.lorrafen.sudoku.gui.youwin.YouWinActivity;

import app.game.ui.BaseGameActivity;
import app.game.ui.GameActivity;
import app.res.ResourceIds2;
import app.res.Screenshot;
import h.e.s.c0.tutorial.TutorialActivity2;

/**
 * Each constant's arguments are positional and must follow the constructor order: radio, app,
 * game, how-to-play, settings, splash, you-win, dc, chooser. Swapping two would compile and
 * silently mix up screens. How-to-play and splash use the same style in every variant.
 */
public enum ThemeVariant {
    WHITE(ResourceIds2.themeWhiteRadio,
            Screenshot.appThemeWhite,
            Screenshot.gameThemeWhite,
            Screenshot.howToPlayTheme,
            Screenshot.settingsThemeWhite,
            Screenshot.splashTheme,
            Screenshot.youWinThemeWhite,
            Screenshot.dcThemeWhite,
            Screenshot.themeChooserWhite),
    SEPIA(ResourceIds2.themeSepiaRadio,
            Screenshot.appThemeSepia,
            Screenshot.gameThemeSepia,
            Screenshot.howToPlayTheme,
            Screenshot.settingsThemeSepia,
            Screenshot.splashTheme,
            Screenshot.youWinThemeSepia,
            Screenshot.dcThemeSepia,
            Screenshot.themeChooserSepia),
    DARK(ResourceIds2.themeDarkRadio,
            Screenshot.appThemeDark,
            Screenshot.gameThemeDark,
            Screenshot.howToPlayTheme,
            Screenshot.settingsThemeDark,
            Screenshot.splashTheme,
            Screenshot.youWinThemeDark,
            Screenshot.dcThemeDark,
            Screenshot.themeChooserDark);

    private final int mRadioButtonId;
    private final int mAppTheme;
    private final int mSplashTheme;
    private final int mGamePlayTheme;
    private final int mHowToPlayTheme;
    private final int mSettingsTheme;
    private final int mYouWinTheme;
    private final int mDcTheme;
    private final int mThemeChooser;

    /**
     * The last parameter becomes mThemeChooser, the style the chooser dialog and its preview read
     * colors from.
     */
    ThemeVariant(
            int radioButtonId,
            int appTheme,
            int gamePlayTheme,
            int howToPlayTheme,
            int settingsTheme,
            int splashTheme,
            int youWinTheme,
            int dcTheme,
            int dialogTheme) {
        mRadioButtonId = radioButtonId;
        mAppTheme = appTheme;
        mSplashTheme = splashTheme;
        mGamePlayTheme = gamePlayTheme;
        mHowToPlayTheme = howToPlayTheme;
        mSettingsTheme = settingsTheme;
        mYouWinTheme = youWinTheme;
        mDcTheme = dcTheme;
        mThemeChooser = dialogTheme;
    }

    public int getRadioButtonId() {
        return mRadioButtonId;
    }

    public int getThemeChooserId() {
        return mThemeChooser;
    }

    /**
     * The first matching check wins, so a subclass check must come before its parent's. Any other
     * controller, including null, gets the app theme.
     */
    public int getThemeFor(BaseGameActivity controller) {
        if (controller instanceof GameActivity) return mGamePlayTheme;
        if (controller instanceof TutorialActivity2) return mHowToPlayTheme;
        if (controller instanceof SettingsActivity) return mSettingsTheme;
        if (controller instanceof SplashActivity) return mSplashTheme;
        if (controller instanceof YouWinActivity) return mYouWinTheme;
        if (controller instanceof DcActivity) return mDcTheme;

        return mAppTheme;
    }

}
