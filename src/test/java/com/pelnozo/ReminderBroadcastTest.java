/*
 * Sends the reminder broadcasts straight to the manifest's receivers, with no activity launched,
 * and reads the notifications they post through Robolectric's notification manager. TimeAlarm
 * posts the day's reminder under id 1 and a status notification under id 0, both carrying the
 * stored phrase or the default one. TimeAlarmProtetorBucal posts under id 2. The boot broadcast
 * must rebuild one daily alarm for each stored Alerta, matched to its alert by the PendingIntent
 * request code.
 */
package com.pelnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelnozo.bean.Alerta;
import com.pelnozo.bean.Frase;
import com.pelnozo.controle.TimeAlarm;
import com.pelnozo.controle.TimeAlarmProtetorBucal;
import com.pelnozo.db.DesAlertaDao;
import com.pelnozo.views.FragmentChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** J8 and J9: the reminders' broadcasts, delivered to the manifest's receivers with no activity running. */
@RunWith(RobolectricTestRunner.class)
public class ReminderBroadcastTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reminderShowsTheSavedPhrase() {
        new Frase("Relaxe a mandíbula").save();
        // Id 1 holds the reminder, and tapping it must open FragmentChangeActivity.
        Notification notification = broadcast(new Intent(app, TimeAlarm.class), 1);
        assertEquals(app.getString(R.string.titleAlerta), shadowOf(notification).getContentTitle().toString());
        assertEquals("Relaxe a mandíbula", notification.tickerText.toString());
        assertEquals(FragmentChangeActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // the status notification, beside it
        Notification status = manager().getNotification(0);
        assertEquals(app.getString(R.string.fraseAlerta), shadowOf(status).getContentTitle().toString());
        assertEquals("Relaxe a mandíbula", status.tickerText.toString());
    }

    @Test
    public void reminderWithoutPhraseShowsTheDefaultOne() {
        // With no Frase row stored, the default fraseAlerta text is shown.
        Notification notification = broadcast(new Intent(app, TimeAlarm.class), 1);
        assertEquals(app.getString(R.string.fraseAlerta), notification.tickerText.toString());
    }

    @Test
    public void mouthGuardReminderShowsItsPhraseBesideTheDaysReminder() {
        Notification lembrete = broadcast(new Intent(app, TimeAlarm.class), 1);
        Notification notification = broadcast(new Intent(app, TimeAlarmProtetorBucal.class), 2);
        assertEquals(app.getString(R.string.fraseProtetorBucal), notification.tickerText.toString());
        // The mouth guard's notification uses its own id, so the day's reminder under id 1 is
        // still the same notification.
        assertEquals(lembrete, manager().getNotification(1));
    }

    @Test
    public void rebootSetsADailyAlarmForEachStoredAlertAtItsNextTime() {
        // Each Alerta keeps its time as epoch milliseconds stored as text. One time is two minutes
        // in the past and the other two minutes ahead.
        long agora = System.currentTimeMillis();
        List<Long> horarios = Arrays.asList(agora - 120_000, agora + 120_000);
        for (Long horario : horarios) {
            DesAlertaDao.getIntance().inserir(new Alerta(String.valueOf(horario)));
        }

        // An implicit boot broadcast, like the one the system sends after a restart. Robolectric
        // delivers it to the receivers declared for it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        App.idle();

        List<Alerta> alertas = DesAlertaDao.getIntance().getAllAlertas();
        assertEquals(2, App.alarms().size());
        for (ScheduledAlarm alarm : App.alarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            assertEquals(TimeAlarm.class.getName(), App.receiver(alarm));
            // The alarm's request code is the alert's id, which pairs each alarm with its alert.
            Alerta alerta = alertas.stream().filter(a -> a.getId().intValue() == shadowOf(alarm.operation).getRequestCode()).findFirst().get();
            Calendar horario = Calendar.getInstance();
            horario.setTimeInMillis(Long.parseLong(alerta.getNmAlerta()));
            Calendar quando = Calendar.getInstance();
            quando.setTimeInMillis(alarm.getTriggerAtMs());
            // Only the hour and minute must match, since the day may move forward.
            assertEquals(horario.get(Calendar.HOUR_OF_DAY), quando.get(Calendar.HOUR_OF_DAY));
            assertEquals(horario.get(Calendar.MINUTE), quando.get(Calendar.MINUTE));
            // the next time of day to come: a time already past today rings tomorrow
            assertTrue(alarm.getTriggerAtMs() > agora);
            // For example, the time two minutes in the past rings about 23 h 58 min from now, and
            // the time ahead rings in two minutes; both stay within one day.
            assertTrue(alarm.getTriggerAtMs() <= agora + AlarmManager.INTERVAL_DAY);
        }
    }

    /** Sends the broadcast; returns the notification it posts under the given id. */
    private Notification broadcast(Intent intent, int id) {
        app.sendBroadcast(intent);
        // Lets the receiver's work run before the notification is read.
        App.idle();
        Notification notification = manager().getNotification(id);
        assertNotNull(notification);
        return notification;
    }

    private ShadowNotificationManager manager() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
