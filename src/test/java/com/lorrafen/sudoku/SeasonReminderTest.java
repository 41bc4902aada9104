/*
 * Wins three games and waits for the hub's event banner, by which time the reminders are
 * scheduled. It then picks the reminder alarm, fires it by hand and follows the posted
 * notification back into the app. Robolectric's shadow alarm manager only records alarms and never
 * fires them, so the test fires the chosen one itself. It then polls the notification manager
 * until the receiver has posted.
 */
package com.lorrafen.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.lorrafen.sudoku.gui.notification.SeasonNotificationReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;

/** The hub schedules the event's reminders; the first one's notification opens the app at the event. */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SeasonReminderTest extends SeasonScreenTest {
    @Test
    public void aSeasonReminderIsScheduledAndItsNotificationOpensTheEvent() throws Exception {
        banner(winThreeGames());
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Other alarms may be scheduled too. Only alarms whose saved intent targets
        // SeasonNotificationReceiver count, and the earliest trigger time among them is the first
        // reminder.
        ShadowAlarmManager.ScheduledAlarm reminder = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            if (SeasonNotificationReceiver.class.getName().equals(intent.getComponent().getClassName())
                    && (reminder == null || alarm.triggerAtTime < reminder.triggerAtTime)) {
                reminder = alarm;
            }
        }
        assertNotNull("no season reminder", reminder);
        // The reminder carries the welcome event's id, 1000000, as an int extra. The default of 0
        // makes a missing extra fail the check.
        assertEquals(1000000, Shadows.shadowOf(reminder.operation).getSavedIntent()
                .getIntExtra("EVENT_NOTIFICATION_EVENT_ID", 0));
        // Closing the screens first means the screens checked after the tap are the ones the
        // notification starts.
        Screens.closeAll();
        alarms.fireAlarm(reminder);
        Notification shown = Screens.until("the reminder notified", () -> Shadows.shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications(), all -> !all.isEmpty()).get(0);
        assertEquals("Season event", shown.extras.getString(Notification.EXTRA_TITLE));
        shown.contentIntent.send();
        // The notification leads to one screen first, which is opened and passed by; the hub
        // follows it.
        Screens.open(Screens.nextStartedPastAd());
        Activity hub = Screens.open(Screens.nextStartedPastAd());
        Screens.shows(banner(hub), "[Season event]");
    }
}
