/*
 * Displays the reminder notification through NotificationHelper for every broadcast received,
 * without checking the intent action or extras.
 */
package com.lorrafen.sudoku.gui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHelper;

import org.jetbrains.annotations.NotNull;

/**
 * BroadcastReceiver which shows the reminder notification
 * through {@link NotificationHelper}.
 */
public final class ShowNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        NotificationHelper.showReminderNotification(context);
    }
}
