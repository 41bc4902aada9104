/*
 * Holds two theme resource ids; ConsentDialogFragment styles itself with fullScreenThemeId.
 */
package app.consent2;

public final class ConsentThemeIds {

    public static final int themeId = 2131952288;
    public static final int fullScreenThemeId = 2131952559;
}
