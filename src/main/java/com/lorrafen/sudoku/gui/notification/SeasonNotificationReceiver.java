/*
 * Shows a season event notification when its broadcast arrives. The event id and stage come from
 * intent extras, and the receiver returns early when the id is not positive, the event is unknown
 * or not eligible for showing, or the event has no season config. The stage's title and body come
 * from the medal notification config. The player's level progress then decides whether that stage
 * is skipped before SeasonNotificationScheduler shows it.
 */
package com.lorrafen.sudoku.gui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEventKt;
import app.event.progress.EventLevelSettings;
import app.level.config.NotificationStage;
import app.level.config.PackMapperKt;
import app.level.config.SeasonConfig;
import app.level.config.SeasonNotificationDto;
import app.level.config.SeasonNotificationDto2;
import app.level.config.SeasonNotificationsDto;
import app.level.generator.GameDataStore;
import app.notification.SeasonNotificationScheduler;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

public final class SeasonNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Timber.v("onReceive called with: context = " + context + ", intent = " + intent, new Object[0]);

        // The -1 default means a broadcast without this extra stops at the check below.
        int seasonId = intent.getIntExtra("EVENT_NOTIFICATION_EVENT_ID", -1);

        Timber.v("onReceive: seasonId = " + seasonId, new Object[0]);

        if (seasonId <= 0) {
            return;
        }

        SeasonalEvent event = RemoteConfig.holder.get().getEventAt(seasonId);
        if (event == null) {
            return;
        }

        if (!SeasonalEventKt.isEligibleForShowing(event, new GameDataStore(context))) {
            return;
        }

        SeasonConfig config = SeasonConfig.Companion.load(context, event);
        if (config == null) {
            return;
        }
        EventLevelSettings settings = new EventLevelSettings(context, seasonId);
        int type = intent.getIntExtra("EVENT_NOTIFICATION_TYPE", 0);
        // The stage is stored as an ordinal; a missing extra gives 0, which selects the first
        // declared stage.
        NotificationStage notificationType = NotificationStage.values()[type];

        SeasonNotificationDto notification = null;
        SeasonNotificationsDto notificationsConfig = config.getMedalConfig();
        // If the config has no medal notifications, or none for this stage, title and message stay
        // null and nothing is shown.
        SeasonNotificationDto2 notificationConfig = notificationsConfig == null ? null : notificationsConfig.getByStage(notificationType);
        if (notificationConfig != null) {
            notification = PackMapperKt.mapToResolved(notificationConfig, context);
        }
        String message = notification == null ? null : notification.getBody();
        String title = notification == null ? null : notification.getTitle();
        boolean started = settings.isEventLevelStarted();
        int level = settings.getCurrentLevel();
        int maxLevel = settings.getLevelsCount();
        Timber.v("onReceive: seasonId = " + seasonId + ", type = " + notificationType + ", title = " + title + ", message = " + message +
                ", levelStarted = " + started + ", level = " + level + ", levelsCount = " + maxLevel, new Object[0]);

        boolean skipNotification;
        // LAST_CHANCE only reaches players who started a level, and DAY_AFTER only those who did
        // not. The days-before reminders stop once the current level passes the level count, for
        // example level 11 of 10. Other stages are never skipped here.
        switch (notificationType) {
            case LAST_CHANCE:
                skipNotification = !started;
                break;
            case THREE_DAYS_BEFORE:
            case FIVE_DAYS_BEFORE:
                skipNotification = level > maxLevel;
                break;
            case DAY_AFTER:
                skipNotification = started;
                break;
            default:
                skipNotification = false;
                break;
        }

        // Both title and message must resolve for the notification to appear.
        if (!skipNotification && title != null && message != null) {
            SeasonNotificationScheduler.instance.showNotification2(context, message, title);
            Timber.v("onReceive: notification shown.", new Object[0]);
        }
    }
}
