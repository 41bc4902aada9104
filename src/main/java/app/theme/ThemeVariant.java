/*
 * Bundles, for each color theme, the id of its radio button in the theme chooser and the style to
 * apply on each kind of screen. getThemeFor picks one of these styles by the activity's class.
 * ThemeChooserDialog matches checked radio ids against getRadioButtonId and styles itself with
 * getThemeChooserId.
 */
package app.theme;

import com.lorrafen.sudoku.gui.dc.DcActivity;
import com.lorrafen.sudoku.gui.settings.SettingsActivity;
import com.lorrafen.sudoku.gui.splash.SplashActivity;
import com.lorrafen.sudoku.gui.youwin.YouWinActivity;

import app.game.ui.BaseGameActivity;
import app.game.ui.GameActivity;
import app.res.ResourceIds2;
import com.lorrafen.sudoku.R;
import h.e.s.c0.tutorial.TutorialActivity;

public enum ThemeVariant {
    /**
     * The how-to-play and splash styles are the same in all three variants, so only the other
     * screens change with the theme.
     */
    WHITE(ResourceIds2.themeWhiteRadio,
            R.style.Theme_Sudoku_AppThemeWhite,
            R.style.Theme_Sudoku_GameThemeWhite,
            R.style.Theme_Sudoku_HowToPlayTheme,
            R.style.Theme_Sudoku_SettingsThemeWhite,
            R.style.Theme_Sudoku_SplashTheme,
            R.style.Theme_Sudoku_YouWinThemeWhite,
            R.style.Theme_Sudoku_DcThemeWhite,
            R.style.Theme_Sudoku_ThemeChooserWhite),
    SEPIA(ResourceIds2.themeSepiaRadio,
            R.style.Theme_Sudoku_AppThemeSepia,
            R.style.Theme_Sudoku_GameThemeSepia,
            R.style.Theme_Sudoku_HowToPlayTheme,
            R.style.Theme_Sudoku_SettingsThemeSepia,
            R.style.Theme_Sudoku_SplashTheme,
            R.style.Theme_Sudoku_YouWinThemeSepia,
            R.style.Theme_Sudoku_DcThemeSepia,
            R.style.Theme_Sudoku_ThemeChooserSepia),
    DARK(ResourceIds2.themeDarkRadio,
            R.style.Theme_Sudoku_AppThemeDark,
            R.style.Theme_Sudoku_GameThemeDark,
            R.style.Theme_Sudoku_HowToPlayTheme,
            R.style.Theme_Sudoku_SettingsThemeDark,
            R.style.Theme_Sudoku_SplashTheme,
            R.style.Theme_Sudoku_YouWinThemeDark,
            R.style.Theme_Sudoku_DcThemeDark,
            R.style.Theme_Sudoku_ThemeChooserDark);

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
     * Arguments bind by position: radio id, app, game, how-to-play, settings, splash, you-win,
     * daily challenge, then chooser. A new constant must follow this parameter order, not the
     * order the fields are declared in.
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

    /**
     * Used both to style the chooser dialog and, through a theme wrapper, to preview the variant's
     * colors.
     */
    public int getThemeChooserId() {
        return mThemeChooser;
    }

    /**
     * The checks run in order and the first match wins. Any other activity, or a null one, gets
     * the app theme, so DARK with a plain BaseGameActivity returns Theme_Sudoku_AppThemeDark.
     */
    public int getThemeFor(BaseGameActivity controller) {
        if (controller instanceof GameActivity) return mGamePlayTheme;
        if (controller instanceof TutorialActivity) return mHowToPlayTheme;
        if (controller instanceof SettingsActivity) return mSettingsTheme;
        if (controller instanceof SplashActivity) return mSplashTheme;
        if (controller instanceof YouWinActivity) return mYouWinTheme;
        if (controller instanceof DcActivity) return mDcTheme;

        return mAppTheme;
    }

}
