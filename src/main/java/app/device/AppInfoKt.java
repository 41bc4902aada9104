/*
 * Reads facts about the running app and device from the PackageManager and resources, such as
 * manifest meta-data, label, version code and name, other installed packages, orientation and a
 * tablet flag, and can restart the app. Failed lookups return null, "unknown" or false instead of
 * throwing, while isLandscape, isTablet and restartApplication catch nothing.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.lorrafen.sudoku.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppInfoKt {

    public static final boolean isDebuggable(@NotNull Context $this$debug) {
        // Only bit value 2 of the flags decides the result; any other set bits are masked away.
        boolean result = ($this$debug.getApplicationInfo().flags & 2) != 0;
        return result;
    }

    @Nullable
    public static final String getMetaData(@NotNull Context $this$getMetaData, @Nullable String key) {
        String result;
        try {
            PackageManager packageManager = $this$getMetaData.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                $this$getMetaData.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            // metaData is null when the manifest declares none, and the resulting
            // NullPointerException lands in the catch; a key that is absent simply yields null.
            result = applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @NotNull
    public static final String getAppName(@NotNull Context $this$name) {
        String result;
        try {
            PackageManager packageManager = $this$name.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                $this$name.getPackageName(),
                    PackageManager.GET_META_DATA
            );
            // labelRes is 0 when the label is a plain string instead of a resource, and
            // getString(0) then throws, so the result becomes "unknown".
            result = $this$name.getResources().getString(applicationInfo.labelRes);
        } catch (Exception ignored) {
            result = "unknown";
        }
        return result;
    }

    @NotNull
    public static final String getVersionCode(@NotNull Context $this$versionCode) {
        // Preset so that a NameNotFoundException leaves "unknown"; any other exception is not
        // caught here and reaches the caller.
        String result = "unknown";
        try {
            PackageManager packageManager = $this$versionCode.getPackageManager();
            PackageInfo pInfo = packageManager.getPackageInfo($this$versionCode.getPackageName(), 0);
            // From API 28 the long code also carries versionCodeMajor in its upper 32 bits;
            // earlier releases only expose the int field.
            result = Build.VERSION.SDK_INT >= 28 ? String.valueOf(pInfo.getLongVersionCode()) : String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }

    @NotNull
    public static final String getVersionName(@NotNull Context $this$versionName) {
        String result;
        try {
            PackageManager packageManager = $this$versionName.getPackageManager();
            PackageInfo pInfo = packageManager.getPackageInfo($this$versionName.getPackageName(), 0);
            result = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            result = "unknown";
        }
        return result;
    }

    public static final boolean isApplicationInstalled(@NotNull Context $this$isApplicationInstalled, @NotNull String packageName) {
        boolean result;
        try {
            PackageManager packageManager = $this$isApplicationInstalled.getPackageManager();
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }

    public static final boolean isLandscape(@NotNull Context $this$isLandscape) {
        Resources resources = $this$isLandscape.getResources();
        boolean result = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return result;
    }

    public static final boolean isTablet(@NotNull Context $this$isTablet) {
        Resources resources = $this$isTablet.getResources();
        // Comes from a boolean resource, so the answer follows whichever qualified resource
        // variant the current configuration picks, not a measurement of the screen.
        boolean result = resources.getBoolean(R.bool.is_tablet_app);
        return result;
    }

    public static final void restartApplication(@NotNull Context $this$restartApplication) {
        Intent intent = $this$restartApplication.getPackageManager()
                    .getLaunchIntentForPackage($this$restartApplication.getPackageName());
        // getLaunchIntentForPackage gives null when the package has no launcher activity; then
        // nothing is started but the process is still killed.
        if (intent != null) {
            // CLEAR_TASK only works together with NEW_TASK and drops the task's existing
            // activities, so the app comes back from its launcher screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            $this$restartApplication.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
