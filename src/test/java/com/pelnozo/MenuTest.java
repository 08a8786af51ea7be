/*
 * Walks the side menu across the home, the evaluation, the clenching report and the pain report
 * screens. After each tap it checks whether the static sliding menu FragmentChangeActivity.sm is
 * open. The menu fragment is looked up once and reused, so it must stay the same instance while
 * the content frame changes beneath it.
 */
package com.pelnozo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.pelnozo.fragments.ApertamentoFragment;
import com.pelnozo.fragments.Avaliacoes1Fragment;
import com.pelnozo.fragments.DorFragment;
import com.pelnozo.fragments.PrincipalFragment;
import com.pelnozo.views.FragmentChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: each screen's menu button toggles the side menu; each item shows its screen and closes it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuButtonsToggleAndItemsShowTheirScreens() {
        FragmentChangeActivity activity = App.launch();
        Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame);

        // The same button opens the menu on the first tap and closes it on the second.
        App.tap(App.content(activity), R.id.btnMenuLateral);
        assertTrue(FragmentChangeActivity.sm.isMenuShowing());
        App.tap(App.content(activity), R.id.btnMenuLateral);
        assertFalse(FragmentChangeActivity.sm.isMenuShowing());

        App.tap(App.content(activity), R.id.btnMenuLateral);
        App.tap(menu, R.id.layoutAvaliacoes);
        assertTrue(App.content(activity) instanceof Avaliacoes1Fragment);
        assertFalse(FragmentChangeActivity.sm.isMenuShowing());

        // Each screen has its own menu-button id; the clenching and pain report screens both use
        // btnMenuLateralAperamento.
        App.tap(App.content(activity), R.id.btnMenuLateralAvaliacoes);
        assertTrue(FragmentChangeActivity.sm.isMenuShowing());
        App.tap(menu, R.id.layoutApertamento);
        assertTrue(App.content(activity) instanceof ApertamentoFragment);
        assertFalse(FragmentChangeActivity.sm.isMenuShowing());

        App.tap(App.content(activity), R.id.btnMenuLateralAperamento);
        App.tap(menu, R.id.layoutDor);
        assertTrue(App.content(activity) instanceof DorFragment);
        assertFalse(FragmentChangeActivity.sm.isMenuShowing());

        App.tap(App.content(activity), R.id.btnMenuLateralAperamento);
        App.tap(menu, R.id.layoutDicas);
        assertTrue(App.content(activity) instanceof PrincipalFragment);
        assertFalse(FragmentChangeActivity.sm.isMenuShowing());
        // FragmentPagerAdapter tags each page with android:switcher, the pager id and the page
        // position, so this finds the pager's first tip page.
        Fragment dica = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        assertTrue(dica.getView().isShown());
    }
}
