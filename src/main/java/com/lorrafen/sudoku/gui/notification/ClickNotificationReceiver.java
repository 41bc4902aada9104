/*
 * Handles taps on local notifications: it records an app-opened analytics event and then opens the
 * splash screen.
 */
package com.lorrafen.sudoku.gui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.launch.Navigator;
import app.ui.util2.ContextUtilsKt;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

/**
 * Receiver of clicks on local notifications.
 * Tracks the app opening and opens the app.
 */
public final class ClickNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        AnalyticsEvent.app_opened_byLocal.send(null);

        Navigator navigator = ContextUtilsKt.getNavigator(context);
        // When the context yields no navigator, the event is still sent but no screen opens.
        if (navigator != null) {
            navigator.openSplash(context);
        }
    }
}
