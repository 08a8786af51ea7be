/*
 * Drives the reminder setup in the home's sliding drawer as a user would. Step 1 picks the
 * interval on a circular seek bar, step 2 the phrase and step 3 the mouth guard's time. Step 5,
 * shown when a setup exists, turns the setup off or starts it over. After each step the tests read
 * what was stored through DesAlertaDao and DesFraseDao and what was scheduled in the AlarmManager,
 * where each alarm is paired with its Alerta by request code. Saving the interval or a phrase
 * moves to the next step only after work done off the main thread, so those taps are followed by
 * App.waitFor.
 */
package com.pelnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnozo.bean.Alerta;
import com.pelnozo.bean.Frase;
import com.pelnozo.circularseekbar.CircularSeekBar;
import com.pelnozo.controle.TimeAlarm;
import com.pelnozo.controle.TimeAlarmProtetorBucal;
import com.pelnozo.db.DesAlertaDao;
import com.pelnozo.db.DesFraseDao;
import com.pelnozo.fragments.MenuConfigurador1Fragment;
import com.pelnozo.fragments.MenuConfigurador2Fragment;
import com.pelnozo.fragments.MenuConfigurador3Fragment;
import com.pelnozo.fragments.MenuConfigurador4Fragment;
import com.pelnozo.fragments.MenuConfigurador5Fragment;
import com.pelnozo.numberpicker.NumberPicker;
import com.pelnozo.views.FragmentChangeActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** J4 to J7: the reminder setup in the home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ReminderSetupTest {

    /**
     * Set when each test launches the app, and read by the waits and helpers that look up the
     * drawer's current step.
     */
    private FragmentChangeActivity activity;

    @Test
    public void stepOneSetsAnHourlyReminderFromNineToTwentyOne() throws InterruptedException {
        activity = App.launch();
        Fragment passo1 = App.tapDrawerHandle(activity);
        assertTrue(passo1 instanceof MenuConfigurador1Fragment);
        assertEquals("Passo 1 de 3", text(passo1, R.id.lblPassos));
        // The circle starts at an interval of one hour.
        assertEquals(1.0, ((CircularSeekBar) passo1.getView().findViewById(R.id.circularSeekBar)).getSelectedValue(), 0);

        configure(passo1);

        assertTrue(App.drawerStep(activity) instanceof MenuConfigurador2Fragment);
        assertEquals(activity.getString(R.string.fraseAlerta), DesFraseDao.getIntance().getFrase().getNmFrase());
        List<Calendar> horas = alertTimes();
        // A one-hour interval from 9:00 to 21:00 gives the hours 9, 10, ... 21, which is thirteen
        // times, each with its own alarm.
        assertEquals(13, horas.size());
        assertEquals(13, App.alarms().size());
        for (int i = 0; i < horas.size(); i++) {
            assertEquals(9 + i, horas.get(i).get(Calendar.HOUR_OF_DAY));
            assertEquals(0, horas.get(i).get(Calendar.MINUTE));
        }
        for (Alerta alerta : DesAlertaDao.getIntance().getAllAlertas()) {
            ScheduledAlarm alarm = alarmOf(alerta);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            // The stored text is the alarm's exact trigger time in milliseconds. The time is in
            // the future and repeats daily.
            assertEquals(Long.parseLong(alerta.getNmAlerta()), alarm.getTriggerAtMs());
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            assertEquals(TimeAlarm.class.getName(), App.receiver(alarm));
        }
    }

    @Test
    public void halfHourIntervalsEndAtTwentyOneThirty() throws InterruptedException {
        // Step 1 of the circle is half an hour. 9:00 plus 25 intervals of 30 minutes reaches
        // 21:30, which gives 26 times.
        List<Calendar> horas = configureStep(1);
        assertEquals(26, horas.size());
        assertEquals(21, horas.get(25).get(Calendar.HOUR_OF_DAY));
        assertEquals(30, horas.get(25).get(Calendar.MINUTE));
    }

    @Test
    public void intervalsOfHoursAndAHalfNeverReachTwentyTwo() throws InterruptedException {
        // Step 5 is two and a half hours: 9:00, 11:30, 14:00, 16:30, 19:00 and 21:30. The next
        // time, 24:00, falls past the window.
        List<Calendar> horas = configureStep(5);
        assertEquals(6, horas.size());
        assertEquals(11, horas.get(1).get(Calendar.HOUR_OF_DAY));
        assertEquals(30, horas.get(1).get(Calendar.MINUTE));
        assertEquals(21, horas.get(5).get(Calendar.HOUR_OF_DAY));
        assertEquals(30, horas.get(5).get(Calendar.MINUTE));
    }

    @Test
    public void theCirclesLastStepIsSixHours() throws InterruptedException {
        // Step 12, the last one, is six hours: 9:00, 15:00 and 21:00.
        List<Calendar> horas = configureStep(12);
        assertEquals(3, horas.size());
        assertEquals(15, horas.get(1).get(Calendar.HOUR_OF_DAY));
        assertEquals(21, horas.get(2).get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void aZeroIntervalIsRefusedAndStoresNothing() {
        activity = App.launch();
        Fragment passo1 = App.tapDrawerHandle(activity);
        // Step 0 sets an interval of zero, which step 1 refuses with a dialog before storing
        // anything.
        drag(passo1, 0);
        App.tap(passo1, R.id.btnConfAlerta);

        assertEquals(activity.getString(R.string.msgValidarIntervalo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(DesAlertaDao.getIntance().getAllAlertas().isEmpty());
        assertTrue(App.alarms().isEmpty());
        // Even the default phrase, which is otherwise saved along with the alerts, is not stored.
        assertNull(DesFraseDao.getIntance().getFrase());
        assertTrue(App.drawerStep(activity) instanceof MenuConfigurador1Fragment);
    }

    @Test
    public void stepTwoSavesTheUsersOwnPhraseAndRefusesAnEmptyOne() throws InterruptedException {
        Fragment passo2 = stepTwo();
        EditText frase = passo2.getView().findViewById(R.id.nmEscrevaFrase);
        View rlEscrevaFrase = passo2.getView().findViewById(R.id.rlEscrevaFrase);
        // The field starts with the default phrase saved by step 1.
        assertEquals(activity.getString(R.string.fraseAlerta), frase.getText().toString());
        App.tap(passo2, R.id.btnFrasesProprias);
        assertEquals(View.VISIBLE, rlEscrevaFrase.getVisibility());
        App.tap(passo2, R.id.btnFrasesProprias);
        // isShown is false whether the block is gone or invisible. The third tap shows it again
        // for typing.
        assertFalse(rlEscrevaFrase.isShown());
        App.tap(passo2, R.id.btnFrasesProprias);

        frase.setText("");
        App.tap(passo2, R.id.btnSalvarFrase);
        // An empty phrase sets an error on the field, keeps the single phrase row from step 1 and
        // stays on step 2.
        assertEquals(activity.getString(R.string.msgCampoObrigatorio), frase.getError().toString());
        assertEquals(1, SQLite.select().from(Frase.class).queryList().size());
        assertTrue(App.drawerStep(activity) instanceof MenuConfigurador2Fragment);

        frase.setText("Relaxe a mandíbula");
        App.tap(passo2, R.id.btnSalvarFrase);
        // A valid phrase is saved off the main thread, and the step changes once that work
        // returns. The new phrase replaces the default one.
        App.waitFor(() -> App.drawerStep(activity) instanceof MenuConfigurador3Fragment);
        assertTrue(App.drawerStep(activity) instanceof MenuConfigurador3Fragment);
        assertEquals("Relaxe a mandíbula", DesFraseDao.getIntance().getFrase().getNmFrase());
    }

    @Test
    public void stepTwoRandomPhrasesSaveTheDefaultOne() throws InterruptedException {
        Fragment passo3 = stepThree();
        assertTrue(passo3 instanceof MenuConfigurador3Fragment);
        assertEquals("Passo 3 de 3", text(passo3, R.id.lblPassos));
        // Choosing random phrases keeps the default phrase that step 1 stored.
        assertEquals(activity.getString(R.string.fraseAlerta), DesFraseDao.getIntance().getFrase().getNmFrase());
    }

    @Test
    public void stepThreeSetsTheMouthGuardReminderAtThePickedTime() throws InterruptedException {
        Fragment passo3 = stepThree();
        NumberPicker hora = passo3.getView().findViewById(R.id.numberPickerHora);
        NumberPicker minuto = passo3.getView().findViewById(R.id.numberPickerMinuto);
        // Child 1 of each picker shows its value, which starts at 22:30.
        assertEquals("22", ((TextView) hora.getChildAt(1)).getText().toString());
        assertEquals("30", ((TextView) minuto.getChildAt(1)).getText().toString());
        // Child 0 steps up and wraps around: 22, then 23, then 00.
        App.tap(hora.getChildAt(0));
        App.tap(hora.getChildAt(0));
        assertEquals("00", ((TextView) hora.getChildAt(1)).getText().toString());
        // Child 2 steps down and wraps the other way: the hour goes from 00 back to 23, and the
        // minute from 30 to 29.
        App.tap(hora.getChildAt(2));
        App.tap(minuto.getChildAt(2));
        assertEquals(23, hora.getCurrent());
        assertEquals(29, minuto.getCurrent());

        App.tap(passo3, R.id.btnSim);
        assertTrue(App.drawerStep(activity) instanceof MenuConfigurador4Fragment);
        List<Alerta> alertas = DesAlertaDao.getIntance().getAllAlertas();
        // The mouth guard's alert is the last one stored, after the thirteen hourly alerts.
        Alerta protetor = alertas.get(alertas.size() - 1);
        Calendar quando = Calendar.getInstance();
        quando.setTimeInMillis(Long.parseLong(protetor.getNmAlerta()));
        assertEquals(23, quando.get(Calendar.HOUR_OF_DAY));
        assertEquals(29, quando.get(Calendar.MINUTE));
        // 23:29 is the next such time to come, within one day from now.
        assertTrue(quando.getTimeInMillis() > System.currentTimeMillis());
        assertTrue(quando.getTimeInMillis() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        ScheduledAlarm alarm = alarmOf(protetor);
        // Its receiver differs from the one the hourly alerts use, and its trigger is the stored
        // time.
        assertEquals(TimeAlarmProtetorBucal.class.getName(), App.receiver(alarm));
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(quando.getTimeInMillis(), alarm.getTriggerAtMs());
    }

    @Test
    public void stepThreeSetsATimeAlreadyPastForTomorrow() throws InterruptedException {
        Fragment passo3 = stepThree();
        NumberPicker hora = passo3.getView().findViewById(R.id.numberPickerHora);
        NumberPicker minuto = passo3.getView().findViewById(R.id.numberPickerMinuto);
        // Hour 22 goes to 00, and thirty steps down take the minute from 30 to 00, a time already
        // past today.
        App.tap(hora.getChildAt(0));
        App.tap(hora.getChildAt(0));
        for (int i = 0; i < 30; i++) {
            App.tap(minuto.getChildAt(2));
        }

        App.tap(passo3, R.id.btnSim);
        List<Alerta> alertas = DesAlertaDao.getIntance().getAllAlertas();
        Calendar quando = Calendar.getInstance();
        quando.setTimeInMillis(alarmOf(alertas.get(alertas.size() - 1)).getTriggerAtMs());
        Calendar amanha = Calendar.getInstance();
        amanha.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(0, quando.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, quando.get(Calendar.MINUTE));
        // So the alarm is set for midnight of the next day. DAY_OF_YEAR also matches across a new
        // year, since both sides wrap to 1.
        assertEquals(amanha.get(Calendar.DAY_OF_YEAR), quando.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void stepThreeWithoutMouthGuardSetsNoAlarm() throws InterruptedException {
        Fragment passo3 = stepThree();
        // Não skips the mouth guard, which leaves only the thirteen hourly alerts and alarms.
        App.tap(passo3, R.id.btnNao);
        assertTrue(App.drawerStep(activity) instanceof MenuConfigurador4Fragment);
        assertEquals(13, DesAlertaDao.getIntance().getAllAlertas().size());
        assertEquals(13, App.alarms().size());
    }

    @Test
    public void turningOffDeletesTheSetupAndLeavesNoAlarm() throws InterruptedException {
        // A full setup is made with the mouth guard. When the drawer is reopened it shows step 5,
        // because a setup is stored.
        App.tap(stepThree(), R.id.btnSim);
        SlidingDrawer drawer = reopenDrawer();
        Fragment passo5 = App.drawerStep(activity);
        assertTrue(passo5 instanceof MenuConfigurador5Fragment);

        App.tap(passo5, R.id.btnDesativar);
        assertNull(DesFraseDao.getIntance().getFrase());
        assertTrue(DesAlertaDao.getIntance().getAllAlertas().isEmpty());
        assertTrue(App.alarms().isEmpty());
        // The drawer closes only after the tap's work has run, which is why this idle is needed.
        App.idle();
        assertFalse(drawer.isOpened());
    }

    @Test
    public void reconfiguringDeletesTheSetupAndShowsStepOne() throws InterruptedException {
        App.tap(stepThree(), R.id.btnNao);
        reopenDrawer();
        // Reconfiguring clears the same data as turning off, but leaves the drawer showing step 1.
        App.tap(App.drawerStep(activity), R.id.btnReconfigurar);
        assertNull(DesFraseDao.getIntance().getFrase());
        assertTrue(DesAlertaDao.getIntance().getAllAlertas().isEmpty());
        assertTrue(App.alarms().isEmpty());
        assertTrue(App.drawerStep(activity) instanceof MenuConfigurador1Fragment);
    }

    private Fragment stepTwo() throws InterruptedException {
        activity = App.launch();
        // Confirms step 1 at the circle's starting interval of one hour.
        configure(App.tapDrawerHandle(activity));
        return App.drawerStep(activity);
    }

    private Fragment stepThree() throws InterruptedException {
        // Choosing random phrases saves the phrase off the main thread, so the step is read only
        // after it changes.
        App.tap(stepTwo(), R.id.btnFrasesAleatorias);
        App.waitFor(() -> App.drawerStep(activity) instanceof MenuConfigurador3Fragment);
        return App.drawerStep(activity);
    }

    /** Closes the drawer and opens it again, as a user back on the home does. */
    private SlidingDrawer reopenDrawer() {
        // The first tap closes the open drawer and the second opens it again. Each tap waits a
        // second for the slide.
        App.tapDrawerHandle(activity);
        App.tapDrawerHandle(activity);
        SlidingDrawer drawer = App.content(activity).getView().findViewById(R.id.SlidingDrawer);
        assertTrue(drawer.isOpened());
        return drawer;
    }

    private String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Drags the interval's circle to the given step. */
    private void drag(Fragment passo1, int step) {
        CircularSeekBar seekBar = passo1.getView().findViewById(R.id.circularSeekBar);
        // Computes the angle of the middle of the step, in degrees clockwise from the top, with 13
        // steps around the circle. Step 0 is about 13.8° and step 12 about 346°.
        double angle = Math.toRadians((step + 0.5) * 360 / 13);
        // The touch lands at a third of the width from the centre.
        float radius = seekBar.getWidth() / 3f;
        float x = seekBar.getWidth() / 2f + radius * (float) Math.sin(angle);
        // Screen y grows downward, so the cosine is subtracted to place angle 0 above the centre.
        float y = seekBar.getHeight() / 2f - radius * (float) Math.cos(angle);
        // A press and a release at the same point, 10 ms apart, select the step.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Step 1 with the interval of the given step of the circle; returns the stored alert times. */
    private List<Calendar> configureStep(int step) throws InterruptedException {
        activity = App.launch();
        Fragment passo1 = App.tapDrawerHandle(activity);
        drag(passo1, step);
        configure(passo1);
        return alertTimes();
    }

    private void configure(Fragment passo1) throws InterruptedException {
        App.tap(passo1, R.id.btnConfAlerta);
        App.waitFor(() -> App.drawerStep(activity) instanceof MenuConfigurador2Fragment);
    }

    /** The stored alerts' times, in the order of the day. */
    private List<Calendar> alertTimes() {
        return DesAlertaDao.getIntance().getAllAlertas().stream().map(alerta -> {
            Calendar hora = Calendar.getInstance();
            hora.setTimeInMillis(Long.parseLong(alerta.getNmAlerta()));
            return hora;
        }).sorted(Comparator.comparing(hora -> hora.get(Calendar.HOUR_OF_DAY) * 60 + hora.get(Calendar.MINUTE)))
                .collect(Collectors.toList());
    }

    private ScheduledAlarm alarmOf(Alerta alerta) {
        // get throws when no alarm has the alert's id as its request code, which fails the test.
        return App.alarms().stream().filter(a -> shadowOf(a.operation).getRequestCode() == alerta.getId().intValue()).findFirst().get();
    }
}
