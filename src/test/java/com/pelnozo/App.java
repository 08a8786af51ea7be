package com.pelnozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnozo.views.FragmentChangeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as a user does: started from the launcher, driven by taps. */
final class App {

    private App() {
    }

    /**
     * Kept so rotate() can recreate the activity launch() built; rotate() needs a launch() first.
     */
    private static ActivityController<FragmentChangeActivity> launched;

    static FragmentChangeActivity launch() {
        // Starts from the package's launcher intent, as the home screen does, so the manifest's
        // launcher activity and its intent are the ones under test.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelnozo");
        launched = Robolectric.buildActivity(FragmentChangeActivity.class, launcher).setup();
        idle();
        return launched.get();
    }

    /** Destroys the launched activity and makes it anew from its saved state, as a screen rotation does. */
    static FragmentChangeActivity rotate() {
        launched.recreate();
        idle();
        return launched.get();
    }

    /** Lets the main thread run what is due, frames included. */
    static void idle() {
        // Runs what is due within the next 50 ms of main-looper time, so tasks posted with a short
        // delay and frame callbacks run too, not only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(Fragment fragment, int id) {
        tap(fragment.getView().findViewById(id));
    }

    /** The screen shown in the activity's content. */
    static Fragment content(FragmentChangeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The text of a help dialog (Utils.help), whose layout holds one text. */
    static String helpText(Dialog dialog) {
        // The dialog's content view holds the help layout as its first child, and the layout holds
        // the text first.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }

    /** Taps the home drawer's handle, which opens or closes it; returns the step it shows. */
    static Fragment tapDrawerHandle(FragmentChangeActivity activity) {
        tap(content(activity), R.id.handle);
        // A second, not idle()'s 50 ms, so the drawer has finished opening or closing before its
        // step is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return drawerStep(activity);
    }

    /** The reminder setup's step shown in the drawer. */
    static Fragment drawerStep(FragmentChangeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame_configurador);
    }

    /** Waits for what the app hands to a background thread and back to the main one. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms sleep and an idle, about five seconds. It returns quietly on
        // timeout, so callers assert the outcome afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static List<ScheduledAlarm> alarms() {
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarmManager).getScheduledAlarms();
    }

    /** The receiver an alarm's broadcast goes to. */
    static String receiver(ScheduledAlarm alarm) {
        // The class named in the intent saved in the alarm's PendingIntent.
        return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
    }

    /** Opens the side menu from the home and picks one of its items; returns the screen shown. */
    static Fragment fromHomeMenu(FragmentChangeActivity activity, int item) {
        tap(content(activity), R.id.btnMenuLateral);
        // The side menu sits in menu_frame, apart from the screen in content_frame.
        tap(activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame), item);
        return content(activity);
    }
}
