/*
 * Opens links through a VIEW intent and reports whether any activity handled it, which lets
 * openAppInPlayStore fall back from the market link to the web page.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public final class LinksKt {

    public static final void openAppInPlayStore(@NotNull Context $this$openAppInPlayStore, @NotNull String packageName) {
        boolean opened = openLink($this$openAppInPlayStore, "market://details?id=" + packageName);
        if (!opened) {
            openLink($this$openAppInPlayStore, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static final boolean openLink(@NotNull Context $this$openLink, @NotNull String link) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // NEW_TASK lets a non-activity Context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(link));
        // Checking resolution first avoids the ActivityNotFoundException that startActivity would
        // throw.
        if (intent.resolveActivity($this$openLink.getPackageManager()) != null) {
            $this$openLink.startActivity(intent);
            return true;
        }
        return false;
    }
}
