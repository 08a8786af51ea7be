package com.pelnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowDialog;

/** J3: the home's tips pager, its indicator and its help. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void pagerShowsEightTipsAndTheIndicatorFollows() {
        FragmentChangeActivity activity = App.launch();
        Fragment home = App.content(activity);
        ViewPager pager = home.getView().findViewById(R.id.pager);
        ViewPagerIndicator indicator = home.getView().findViewById(R.id.indicator);
        String[] dicas = activity.getResources().getStringArray(R.array.dicas);
        assertEquals(8, dicas.length);
        assertEquals(8, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());

        for (int i = 0; i < dicas.length; i++) {
            pager.setCurrentItem(i);
            App.idle();
            Fragment dica = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            assertEquals(dicas[i], ((TextView) dica.getView().findViewById(R.id.nmDica)).getText().toString());
            assertTrue(indicator.getChildAt(i).isSelected());
        }
        assertFalse(indicator.getChildAt(0).isSelected());
        Fragment ultima = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":7");
        assertEquals(View.VISIBLE, ultima.getView().findViewById(R.id.layoutAnimacaoDica8).getVisibility());
        assertEquals(View.GONE, ultima.getView().findViewById(R.id.layoutAnimacaoDica1).getVisibility());
    }

    @Test
    public void helpOpensItsDialogAndATouchClosesIt() {
        FragmentChangeActivity activity = App.launch();
        App.tap(App.content(activity), R.id.btnDicasHelp);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.helpDicas), App.helpText(dialog));
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(dialog.isShowing());
    }
}
