package com.lorrafen.sudoku;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import app.level.generator.GameDataStore;
import com.lorrafen.sudoku.gui.notification.ShowNotificationReceiver;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The app schedules its daily reminders as it goes to the background; a reboot schedules them again,
 * still in the morning for reminders that began at night.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DailyReminderTest extends BackendRunning {
    @Test
    public void afterARebootTheRemindersOfANightStillComeInTheMorning() {
        Screens.firstStart();
        Screens.closeAll();
        Screens.until("the daily reminders scheduled", DailyReminderTest::reminderHours, hours -> hours.size() == 14);
        // the app went to the background at 23:00, the latest one before now; the device reboots
        // now, in the daytime unless it is night again
        Calendar now = Calendar.getInstance();
        int hoursSince = (now.get(Calendar.HOUR_OF_DAY) + 1) % 24;
        Context app = RuntimeEnvironment.getApplication();
        new GameDataStore(app).setLastActivity(now.getTimeInMillis() - TimeUnit.HOURS.toMillis(hoursSince));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.until("the reminders scheduled again at 08:00", DailyReminderTest::reminderHours,
                hours -> hours.equals(Collections.nCopies(14, 8)));
    }

    /** The hours of the day at which the daily reminders are due. */
    private static List<Integer> reminderHours() {
        Context app = RuntimeEnvironment.getApplication();
        List<Integer> hours = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(
                (AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            if (ShowNotificationReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.triggerAtTime);
                hours.add(at.get(Calendar.HOUR_OF_DAY));
            }
        }
        return hours;
    }
}
