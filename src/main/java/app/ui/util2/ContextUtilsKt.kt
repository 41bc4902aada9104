/*
 * Context extension helpers for unit conversion, navigation, per-package game defaults,
 * connectivity, orientation, layout direction and tablet detection; each reads fresh from the
 * Context or its resources on every call, and none keeps state.
 */
@file:JvmName("ContextUtilsKt") @file:JvmMultifileClass package app.ui.util2

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import app.launch.Navigator
import app.level.generator.Difficulty
import app.res.ResIds
import app.res.SdkBaseApplication
import java.util.Locale

/**
 * Multiplies by screen density, e.g. 16dp at density 2.0 gives 32px.
 */
fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

fun Context.getNavigator(): Navigator {
    // Throws ClassCastException if the application object is not an SdkBaseApplication.
    return (applicationContext as SdkBaseApplication).createEventSink()
}

fun Context.getDefaultComplexityValues(): Array<Difficulty> {
    // Only this exact package name selects the killer values; any other package falls back to the
    // defaults.
    return if (packageName == "com.example.killer.sudoku.free") {
        Difficulty.killerValues()
    } else {
        Difficulty.defaultValues()
    }
}

fun Context.getDefaultGameType(): String = if (packageName == "com.example.killer.sudoku.free") {
    "killer"
} else {
    "classic"
}

fun Context.isConnected(): Boolean {
    return (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnectedOrConnecting
        ?: false
}

fun Context.isInPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun isRightToLeft(): Boolean {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
}

fun Context.isTabletApp(): Boolean {
    return resources.getBoolean(ResIds.RES_ID);
}
