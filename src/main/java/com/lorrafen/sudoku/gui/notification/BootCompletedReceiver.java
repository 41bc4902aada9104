/*
 * Restores scheduled notifications after the device restarts by delegating to NotificationHelper.
 */
package com.lorrafen.sudoku.gui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.NotificationHelper;

import org.jetbrains.annotations.NotNull;

/**
 * BroadcastReceiver which reschedules notifications after device reboot.
 */
public final class BootCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        // Broadcasts with any other action are ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            NotificationHelper.rescheduleNotifications(context);
        }
    }
}
