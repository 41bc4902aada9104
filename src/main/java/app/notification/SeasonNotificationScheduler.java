/*
 * Schedules and shows notifications for seasonal events taken from remote config.
 * scheduleEventNotifications walks the event list, skips events already flagged in default shared
 * preferences, and picks a set of stages by event type. Each stage becomes an exact alarm: a
 * broadcast to SeasonNotificationReceiver that carries the stage ordinal and the event id, with a
 * request code from the event's own block of ten. An event is flagged only when its scheduling
 * method returns true, so events whose config fails to load are retried on the next call.
 * showNotification2 posts the text that the caller supplies.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorrafen.sudoku.gui.notification.ClickNotificationReceiver;
import com.lorrafen.sudoku.gui.notification.SeasonNotificationReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import app.res.ResourceIds;
import app.level.config.NotificationStage;
import app.level.config.SeasonConfig;
import app.level.config.SeasonNotificationsDto;
import app.config.external.RemoteConfig;
import app.config.external.SeasonalEvent;
import app.config.external.SeasonalEvents;
import app.ui.util2.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * Schedules and shows season notifications.
 */
public final class SeasonNotificationScheduler {

    @NotNull
    public static final SeasonNotificationScheduler instance = new SeasonNotificationScheduler();

    @NotNull
    public static final Random random = new Random();

    @NotNull
    public static final SeasonalEvents events;

    static {
        events = RemoteConfig.Companion.getSeasonalEvents();
    }

    public static final void scheduleEventNotifications(@NotNull Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        for (SeasonalEvent event : events.getEvents()) {
            final int id = event.getId();

            final String flagKey = "EVENT_NOTIFICATIONS_SCHEDULED" + id;
            // The flag stops a second call from scheduling the same event's alarms again.
            if (pref.getBoolean(flagKey, false)) {
                continue;
            }

            boolean successful = false;
            switch (event.getType()) {
                case MAP:
                case POSTCARD:
                    successful = instance.scheduleSeasonNotifications(context, event);
                    break;
                case UNIVERSAL:
                    int universalId = event.getId();
                    // Only id 1000000 gets the end-stage set; every other universal event gets the
                    // start stages only.
                    if (universalId == 1000000) {
                        successful = instance.scheduleEndNotifications(context, event);
                    } else {
                        successful = instance.scheduleStartNotifications(context, event);
                    }
                    break;
                case TUTORIAL:
                    // Tutorial events never succeed, so they are never flagged and are checked
                    // again on every call.
                    successful = false;
                    break;
            }

            if (successful) {
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("EVENT_NOTIFICATIONS_SCHEDULED" + id, true);
                editor.apply();
            }
        }
    }

    @NotNull
    public final PendingIntent createEventIntent(
            Context context,
            int requestCode,
            NotificationStage type,
            int eventId
    ) {
        Intent intent = new Intent(context, SeasonNotificationReceiver.class);
        // The receiver gets the stage as an ordinal, so reordering NotificationStage changes what
        // alarms already set mean.
        intent.putExtra("EVENT_NOTIFICATION_TYPE", type.ordinal());
        intent.putExtra("EVENT_NOTIFICATION_EVENT_ID", eventId);

        // Extras do not count when pending intents are matched, so the request code alone keeps
        // the stages of one event from replacing each other.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 268435456);
        return pendingIntent;
    }

    public final long getEventTime(long start, int daysOffset) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(start);
        // Keeps the seconds and milliseconds of start; for example, start on day D at 09:15:30
        // with offset 1 gives day D+1 at 18:58:30. Adding to DAY_OF_YEAR carries into the next
        // year.
        calendar.add(Calendar.DAY_OF_YEAR, daysOffset);
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 58);
        return calendar.getTimeInMillis();
    }

    public final long clampToDaytime(long time) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Only the hour is replaced and the minutes stay, so 08:45 becomes 10:45 the same day and
        // 23:20 becomes 10:20 the next day; hours 10 through 22 are left unchanged.
        if (hour < 10 || hour > 22) {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            if (hour > 22) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        return calendar.getTimeInMillis();
    }

    public final boolean scheduleSeasonNotifications(Context context, SeasonalEvent seasonalEvent) {
        SeasonConfig seasonConfig = SeasonConfig.Companion.load(context, seasonalEvent);
        if (seasonConfig == null) {
            return false;
        }

        // Each event uses its own block of request codes, starting at id * 10 + 1
        int requestCode = 1 + seasonalEvent.getId() * 10;

        // Schedules at most five stages, so an event with id 3 uses codes 31 to 35 and never
        // reaches the next event's block.
        scheduleNotification2(context, requestCode++, clampToDaytime(seasonalEvent.getStart()), NotificationStage.START, seasonalEvent.getId());
        scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getStart(), 1), NotificationStage.DAY_AFTER, seasonalEvent.getId());

        // The THREE_DAYS_BEFORE stage fires two days before the end, or three days before when the
        // medal config also asks for a five-days-before alarm.
        int offset = -2;
        SeasonNotificationsDto medalNotifications = seasonConfig.getMedalConfig();
        if (medalNotifications != null && medalNotifications.hasFiveDaysBeforeEnd()) {
            scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getEnd(), -5), NotificationStage.FIVE_DAYS_BEFORE, seasonalEvent.getId());
            offset = -3;
        }

        scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getEnd(), offset), NotificationStage.THREE_DAYS_BEFORE, seasonalEvent.getId());
        scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getEnd(), 0), NotificationStage.LAST_CHANCE, seasonalEvent.getId());

        return true;
    }

    public final void scheduleNotification2(Context context, int requestCode, long time, NotificationStage type, int seasonId) {
        // Check time to avoid scheduling notifications for the past
        if (time < System.currentTimeMillis()) {
            // Skipped stages still use up a request code in the caller, and the caller still
            // returns true, so an event whose times have all passed is still flagged as scheduled.
            return;
        }

        timber.log.Timber.v("scheduleNotification() called with: seasonId = " + seasonId + ", type = " + type + ".name, requestCode = " + requestCode + ", offset = " + TimeUtils.INSTANCE.getDateFormat().format(new Date(time)));

        AlarmManager alarmManager = androidx.core.content.ContextCompat.getSystemService(context, AlarmManager.class);
        PendingIntent pendingIntent = createEventIntent(context, requestCode, type, seasonId);

        NotificationHelper.setExactAlarm(alarmManager, time, pendingIntent);
    }

    public final boolean scheduleStartNotifications(Context context, SeasonalEvent seasonalEvent) {
        SeasonConfig seasonConfig = SeasonConfig.Companion.load(context, seasonalEvent);
        if (seasonConfig == null) {
            return false;
        }

        // The config is loaded only to decide success; a null result leaves the event unflagged so
        // that it is retried.
        int requestCode = 1 + seasonalEvent.getId() * 10;

        scheduleNotification2(context, requestCode++, clampToDaytime(seasonalEvent.getStart()), NotificationStage.START, seasonalEvent.getId());
        scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getStart(), 1), NotificationStage.DAY_AFTER, seasonalEvent.getId());
        return true;
    }

    public final boolean scheduleEndNotifications(Context context, SeasonalEvent seasonalEvent) {
        SeasonConfig seasonConfig = SeasonConfig.Companion.load(context, seasonalEvent);
        if (seasonConfig == null) {
            return false;
        }

        int requestCode = 1 + seasonalEvent.getId() * 10;

        // Uses codes id*10+1 to id*10+3, with no START stage.
        scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getStart(), 1), NotificationStage.DAY_AFTER, seasonalEvent.getId());
        scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getEnd(), -3), NotificationStage.THREE_DAYS_BEFORE, seasonalEvent.getId());
        scheduleNotification2(context, requestCode++, getEventTime(seasonalEvent.getEnd(), 0), NotificationStage.LAST_CHANCE, seasonalEvent.getId());
        return true;
    }

    /**
     * The message is passed before the title.
     */
    public final void showNotification2(@NotNull Context context, @NotNull String message, @NotNull String title) {
        timber.log.Timber.v("showNotification() called with: message = " + message + ", title = " + title);

        Intent intent = new Intent(context, ClickNotificationReceiver.class);
        // Same tap intent as the daily reminders: request code 0 on ClickNotificationReceiver,
        // shared by every notification.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(ResourceIds.notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(message);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        builder.setTicker(title);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        builder.setShowWhen(true);
        builder.setLocalOnly(true);
        builder.setOnlyAlertOnce(true);
        builder.setChannelId("com.lorrafen.sudoku_notification_channel");
        Notification build = builder.build();

        NotificationManagerCompat nm = NotificationManagerCompat.from(context);
        // A random id keeps each season notification separate from earlier ones.
        nm.notify(random.nextInt(), build);
    }
}
