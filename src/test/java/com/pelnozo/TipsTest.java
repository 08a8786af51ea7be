/*
 * Drives the home's tips pager through the App helper and checks what each page shows, how the
 * indicator follows it, and what survives a rotation. A tall-screen case runs every tip's
 * animation with frames paused and collects uncaught errors. A last case opens the help dialog and
 * closes it with one touch. Page fragments are found by the tag their pager gives them, and
 * App.idle after each setCurrentItem lets the page be built and the indicator update.
 */
package com.pelnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.pelnozo.views.FragmentChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** J3: the home's tips pager, its indicator and its help. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void pagerShowsEightTipsAndTheIndicatorFollows() {
        FragmentChangeActivity activity = App.launch();
        Fragment home = App.content(activity);
        ViewPager pager = home.getView().findViewById(R.id.pager);
        ViewPagerIndicator indicator = home.getView().findViewById(R.id.indicator);
        // The tip texts come from the dicas string array; its length must match both the pager's
        // eight pages and the indicator's eight dots.
        String[] dicas = activity.getResources().getStringArray(R.array.dicas);
        assertEquals(8, dicas.length);
        assertEquals(8, indicator.getChildCount());
        // The pager starts on item 0, so only the first dot is marked.
        assertTrue(indicator.getChildAt(0).isSelected());

        for (int i = 0; i < dicas.length; i++) {
            pager.setCurrentItem(i);
            App.idle();
            Fragment dica = dicaDoPager(activity, i);
            // Each page must show the tip text at its own position in the array.
            assertEquals(dicas[i], ((TextView) dica.getView().findViewById(R.id.nmDica)).getText().toString());
            assertTrue(indicator.getChildAt(i).isSelected());
        }
        // After the loop the mark has moved to the last dot and left the first.
        assertFalse(indicator.getChildAt(0).isSelected());
        Fragment ultima = dicaDoPager(activity, 7);
        // The last tip (position 7) shows its own animation layout, layoutAnimacaoDica8, and hides
        // the first tip's.
        assertEquals(View.VISIBLE, ultima.getView().findViewById(R.id.layoutAnimacaoDica8).getVisibility());
        assertEquals(View.GONE, ultima.getView().findViewById(R.id.layoutAnimacaoDica1).getVisibility());
    }

    @Test
    public void aTipKeepsItsAnimationAfterARotation() {
        FragmentChangeActivity activity = App.launch();
        ViewPager pager = App.content(activity).getView().findViewById(R.id.pager);
        pager.setCurrentItem(7);
        App.idle();

        // App.rotate returns the new activity, and the tip is looked up again there.
        activity = App.rotate();
        Fragment ultima = dicaDoPager(activity, 7);
        assertEquals(View.VISIBLE, ultima.getView().findViewById(R.id.layoutAnimacaoDica8).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void onATallScreenEachTipAnimatesItsOwnLayoutOnTheMainThread() throws InterruptedException {
        // Uncaught exceptions from any thread go into this list, so a failure in an animation
        // fails the assertion below instead of going unseen; the previous handler is kept to
        // restore.
        List<Throwable> erros = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler anterior = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, erro) -> erros.add(erro));
        // the tips' animations start each other without end: frames come only as the clock moves on
        ShadowChoreographer.setPaused(true);
        try {
            FragmentChangeActivity activity = App.launch();
            ViewPager pager = App.content(activity).getView().findViewById(R.id.pager);
            int[] layouts = {R.id.layoutAnimacaoDica1, R.id.layoutAnimacaoDica2, R.id.layoutAnimacaoDica3, R.id.layoutAnimacaoDica4,
                    R.id.layoutAnimacaoDica5, R.id.layoutAnimacaoDica6, R.id.layoutAnimacaoDica7, R.id.layoutAnimacaoDica8};
            for (int i = 0; i < layouts.length; i++) {
                pager.setCurrentItem(i);
                App.idle();
                View dica = dicaDoPager(activity, i).getView();
                assertEquals(View.VISIBLE, dica.findViewById(layouts[i]).getVisibility());
                // (i + 1) % 8 wraps, so at i = 7 the check is that layoutAnimacaoDica1 is hidden.
                assertEquals(View.GONE, dica.findViewById(layouts[(i + 1) % layouts.length]).getVisibility());
            }
            // The pause leaves time for any failure on another thread to reach the handler before
            // the list is checked.
            Thread.sleep(200);
            pager.setCurrentItem(2);
            App.idle();
            assertEquals(Collections.emptyList(), erros);
            View dica3 = dicaDoPager(activity, 2).getView();
            // Returning to the third tip must leave an animation set on its image.
            assertNotNull(dica3.findViewById(R.id.imgCorpoAnim3).getAnimation());
        } finally {
            // Restores the previous handler so later tests report their own uncaught exceptions.
            Thread.setDefaultUncaughtExceptionHandler(anterior);
        }
    }

    @Test
    public void helpOpensItsDialogAndATouchClosesIt() {
        FragmentChangeActivity activity = App.launch();
        App.tap(App.content(activity), R.id.btnDicasHelp);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.helpDicas), App.helpText(dialog));
        // A single ACTION_DOWN at (0, 0) is enough to dismiss the dialog.
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(dialog.isShowing());
    }

    /** The tip at that position of the home's pager. */
    private static Fragment dicaDoPager(FragmentChangeActivity activity, int posicao) {
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>;
        // the result is null if that page has not been created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + posicao);
    }
}
