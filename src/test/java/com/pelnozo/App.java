package com.pelnozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnozo.views.FragmentChangeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Runs the app as a user does: started from the launcher, driven by taps. */
final class App {

    private App() {
    }

    static FragmentChangeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelnozo");
        FragmentChangeActivity activity = Robolectric.buildActivity(FragmentChangeActivity.class, launcher).setup().get();
        idle();
        return activity;
    }

    /** Lets the main thread run what is due, frames included. */
    static void idle() {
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
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }
}
