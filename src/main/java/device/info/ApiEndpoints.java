/*
 * Builds the backend URLs for the running app. Debuggable builds get plain HTTP and a local test
 * host, and release builds get HTTPS and a host derived from the app's package name. The package
 * name is first turned into a product slug by getProductSlug. getApiHost then places that slug
 * into a fixed host pattern, and buildBaseUrl adds the scheme. The API and GDPR endpoints append
 * fixed paths to that base. The validator URL is chosen only by the debuggable flag and does not
 * depend on the slug.
 */
package device.info;

import android.content.Context;

import app.device.AppInfoKt;

import org.jetbrains.annotations.NotNull;

/**
 * Contains methods for generation API URLs.
 */
public final class ApiEndpoints {

    @NotNull
    public static final ApiEndpoints INSTANCE = new ApiEndpoints();

    @NotNull
    public static final String getGdprUrl(@NotNull Context context) {
        // The GDPR endpoint is a sub-path of the main API script, so it shares its scheme and
        // host.
        return INSTANCE.buildBaseUrl(context) + "/api.php/gdpr";
    }

    @NotNull
    public static final String getApiUrl(@NotNull Context context) {
        return INSTANCE.buildBaseUrl(context) + "/api.php";
    }

    /**
     * The scheme and the host both follow the same debuggable check. A release build is never
     * paired with plain HTTP here.
     */
    public final String buildBaseUrl(Context context) {
        return (AppInfoKt.isDebuggable(context) ? "http://" : "https://") + getApiHost(context);
    }

    /**
     * Debuggable builds get the test host (the local backend stand-in) and release builds get the
     * production one, named from the product slug.
     */
    @NotNull
    public static final String getApiHost(@NotNull Context context) {
        String productSlug = getProductSlug(context);
        if (AppInfoKt.isDebuggable(context)) {
            return "127.0.0.1:18080";
        } else {
            // The slug is the only varying part of the release host, so every app in the switch
            // below gets its own API host.
            return "api-" + productSlug + "-android.vendor.example";
        }
    }

    @NotNull
    public static final String getValidatorUrl(@NotNull Context context) {
        if (AppInfoKt.isDebuggable(context)) {
            return "http://127.0.0.1:18080/validator";
        } else {
            return "https://store.vendor.example/validator";
        }
    }

    @NotNull
    public static final String getProductSlug(@NotNull Context context) {
        // The switch covers only a fixed set of package names. Any package not listed, including a
        // renamed application ID, falls through to the "sample" slug.
        String packageName = context.getPackageName();
        // A switch on a null String would throw a NullPointerException, so null skips the switch
        // and also ends at "sample".
        if (packageName != null) {
            switch (packageName) {
                case "com.lorrafen.chamy":
                    return "chamy";
                case "com.lorrafen.make.music":
                    return "groovepad";
                case "com.lorrafen.block.puzzle":
                    return "blockugram";
                case "com.lorrafen.block.puzzle.games":
                    return "blockudoku";
                case "com.europosit.pixelcoloring":
                    return "colorbox";
                case "com.lorrafen.poly.art":
                    return "polyart";
                case "com.lorrafen.pixel.art.build":
                    return "pixelartbuild";
                case "com.lorrafen.art.puzzle":
                    return "artpuzzle";
                case "com.lorrafen.nonogram.color":
                    return "nonogram-multicolor";
                case "com.lorrafen.killer.sudoku.free":
                    return "sudoku-killer";
                case "com.lorrafen.brain.test.easy.game":
                    return "braingame";
                case "com.lorrafen.find.the.difference":
                    return "differences";
                case "com.lorrafen.sudoku.android":
                    return "sudoku";
                case "com.lorrafen.nonogram":
                    return "nonogram";
                case "com.lorrafen.solitaire.klondike.free":
                    return "solitaire";
                case "com.lorrafen.jigsaw.puzzles":
                    return "puzzles";
                case "com.lorrafen.word.search":
                    return "wordsearch";
                case "com.agminstruments.drumpadmachine":
                    return "dpm";
                case "com.lorrafen.number.grid.puzzle":
                    return "aquapuzzle";
                default:
                    break;
            }
        }
        // Unknown and null package names both end here, so the release host is built with the
        // "sample" slug.
        return "sample";
    }

}
