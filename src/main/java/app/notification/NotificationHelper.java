/*
 * Schedules and shows the app's daily reminder notifications. scheduleNotifications or
 * rescheduleNotifications call scheduleSeries, which stores the series start and count in
 * GameDataStore and sets one exact wake-up alarm per day, each a broadcast to
 * ShowNotificationReceiver with request code 1..n. showReminderNotification posts a reminder,
 * lowers the stored count and sets the launcher badge to how many reminders have been shown.
 * cancelAllNotifications undoes all of this for request codes 1 to 14. On Android O and later,
 * createNotificationChannel2 must run before anything is posted, because notifications name that
 * channel id.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.lorrafen.sudoku.gui.notification.ClickNotificationReceiver;
import com.lorrafen.sudoku.gui.notification.ShowNotificationReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.res.ResourceIds;
import app.res.ResourceIds3;
import app.level.generator.GameDataStore;

import java.util.Random;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NotificationHelper {

    /**
     * Supplies notification ids, so each reminder gets its own id and does not replace an earlier
     * one.
     */
    public static final Random random = new Random();
    /**
     * Fixed 86,400,000 ms rather than a calendar day, so across a daylight-saving change an
     * alarm's wall-clock hour moves by one.
     */
    public static final long dayMillis = TimeUnit.DAYS.toMillis(1);

    // Outside 7:00-21:59 the reminders are pushed back by nine hours
    public static long getDaytimeDelay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // For example, 23:30 gives nine hours and the alarm moves to 08:30, while 3:00 moves to
        // 12:00.
        return currentHour > 6 && currentHour < 22 ? 0 : TimeUnit.HOURS.toMillis(9);
    }

    public static void cancelAllNotifications(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        NotificationManagerCompat.from(context).cancelAll();
        updateBadgeCount(context, 0);
        PendingIntent pendingIntent;
        // Upper bound 14 matches the series length used by scheduleNotifications; FLAG_NO_CREATE
        // only looks up existing intents, so codes never scheduled yield null and are skipped.
        for (int i = 1; i <= 14; ++i) {
            pendingIntent = getExistingShowIntent(context, i);
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    public static void createNotificationChannel2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = "Sudoku";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The id must equal the one passed to setChannelId in both notification builders.
            NotificationChannel channel = new NotificationChannel("com.lorrafen.sudoku_notification_channel", channelName, importance);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static PendingIntent getShowIntent(Context context, int requestCode) {
        // The request code tells the alarms apart, because the Intent is the same for every day;
        // reusing a code replaces that day's earlier PendingIntent.
        return PendingIntent.getBroadcast(context, requestCode, new Intent(context, ShowNotificationReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static String getLauncherActivityName(Context context) {
        String name = null;

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = context.getPackageManager();
        // Returns the first launcher activity whose package matches this app, compared ignoring
        // case, or null when none is found.
        List<ResolveInfo> pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0);
        for (ResolveInfo resolveInfo : pkgAppsList) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equalsIgnoreCase(context.getPackageName())) {
                name = resolveInfo.activityInfo.name;
                break;
            }
        }
        return name;
    }

    public static PendingIntent getExistingShowIntent(Context context, int requestCode) {
        return PendingIntent.getBroadcast(context, requestCode, new Intent(context, ShowNotificationReceiver.class), PendingIntent.FLAG_NO_CREATE);
    }

    public static void scheduleNotifications(Context context) {
        long timeNow = System.currentTimeMillis();
        scheduleSeries(context, timeNow, 14);
    }

    public static void rescheduleNotifications(Context context) {
        GameDataStore gameDataStore = new GameDataStore(context);
        long timeStart = gameDataStore.getLastActivity();
        int notificationsLeft = gameDataStore.getNotificationsLeft();
        long timeNow = System.currentTimeMillis();
        // Moves the stored start forward by whole days so that the time of day is kept. For
        // example, start 10:00 on day 0 and now 15:00 on day 2: elapsed 2 days 5 hours, remainder
        // 5 hours, aligned start 10:00 on day 2, so the next alarm is 10:00 on day 3.
        long alignedTimeStart = timeNow - (timeNow - timeStart) % dayMillis;
        scheduleSeries(context, alignedTimeStart, notificationsLeft);
    }

    public static void scheduleSeries(Context context, long timeStart, int notificationsLeft) {
        GameDataStore gameDataStore = new GameDataStore(context);
        // Stored so that rescheduleNotifications can rebuild the same series later.
        gameDataStore.setLastActivity(timeStart);
        gameDataStore.setNotificationsLeft(notificationsLeft);
        // Read once from the hour of timeStart and applied to every alarm in the series.
        long daytimeDelay = getDaytimeDelay(timeStart);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int i = 1; i <= notificationsLeft; ++i) {
            // For example, a start at 23:00 with two reminders gives alarms at 08:00 on each of
            // the next two mornings.
            long timeShow = timeStart + i * dayMillis + daytimeDelay;
            setExactAlarm(alarmManager, timeShow, getShowIntent(context, i));
        }
    }

    public static void setExactAlarm(AlarmManager alarmManager, long timeShow, PendingIntent showIntent) {
        // RTC_WAKEUP uses wall-clock time and wakes the device; the compat call lets the alarm
        // fire in idle mode.
        androidx.core.app.AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, timeShow, showIntent);
    }

    public static void updateBadgeCount(Context context, int count) {
        String launcherClassName = getLauncherActivityName(context);
        // Without a launcher activity there is no class name for the badge broadcast, so nothing
        // is sent.
        if (launcherClassName  != null) {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClassName);
            context.sendBroadcast(intent);
        }
    }

    public static void showReminderNotification(Context context) {
        // Get data
        GameDataStore gameDataStore = new GameDataStore(context);
        // Decremented before the badge is computed, so after the first reminder of a full series
        // 13 are left and the badge shows 14 - 13 = 1.
        gameDataStore.decrementNotifications();
        String title = context.getString(ResourceIds3.notification_title_2);
        String text = context.getString(ResourceIds3.notification_text_2);

        // Configure notification
        PendingIntent contentIntent;
        Intent intent = new Intent(context, ClickNotificationReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives every reminder the same tap intent.
        contentIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(ResourceIds.notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(text);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        builder.setStyle(bigTextStyle);
        builder.setTicker(title);
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        builder.setShowWhen(true);
        builder.setLocalOnly(true);
        builder.setOnlyAlertOnce(true);
        builder.setChannelId("com.lorrafen.sudoku_notification_channel");
        Notification notification = builder.build();
        // A random id makes each reminder a separate entry in the shade.
        NotificationManagerCompat.from(context).notify(random.nextInt(), notification);
        int badgeCount = 14 - gameDataStore.getNotificationsLeft();
        updateBadgeCount(context, badgeCount);
    }

}
