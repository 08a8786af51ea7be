/*
 * Launches the app through the App helper and checks its first screen: the content is the home
 * fragment, whose tips pager holds eight pages, and the menu fragment is in its own frame,
 * attached to the window yet not showing.
 */
package com.pelnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelnozo.fragments.MenuFragment;
import com.pelnozo.fragments.PrincipalFragment;
import com.pelnozo.views.FragmentChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher opens the tips home, with the side menu attached behind it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheTipsHome() {
        FragmentChangeActivity activity = App.launch();

        Fragment content = App.content(activity);
        assertTrue(content instanceof PrincipalFragment);
        assertTrue(content.getView().isShown());
        ViewPager pager = content.getView().findViewById(R.id.pager);
        assertEquals(8, pager.getAdapter().getCount());

        Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
        assertTrue(menu instanceof MenuFragment);
        // isAttachedToWindow, not isShown as for the content, because the menu stays in the view
        // tree while hidden.
        assertTrue(menu.getView().isAttachedToWindow());
        assertFalse(FragmentChangeActivity.sm.isMenuShowing());
    }
}
