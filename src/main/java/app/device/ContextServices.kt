/*
 * Typed accessors for Android system services on a Context.
 */
package app.device

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import android.view.WindowManager

/**
 * Hard cast, so a null or mismatched service throws instead of returning null.
 */
fun Context.getActivityManager(): ActivityManager {
    return getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
}

fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

/**
 * Safe cast, so this yields null when the service is missing or of another type, and callers must
 * handle null.
 */
fun Context.getKeyguardManager(): KeyguardManager? {
    return getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
}

fun Context.getPowerManager(): PowerManager? {
    return getSystemService(Context.POWER_SERVICE) as? PowerManager
}

fun Context.getWindowManager(): WindowManager? {
    return getSystemService(Context.WINDOW_SERVICE) as? WindowManager
}
