/*
 * Makes a SlidingMenu the whole screen, with the content frame and the menu frame inside it, and
 * fills them with the main and menu fragments. switchContent later swaps the content and hides the
 * menu.
 */
package com.pelnozo.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.pelnozo.R;
import com.pelnozo.fragments.MenuFragment;
import com.pelnozo.fragments.PrincipalFragment;

/**
 * Tela principal do App: mostra as telas (fragments) no conteudo e o menu lateral.
 */
public class FragmentChangeActivity extends FragmentActivity {

	public static SlidingMenu sm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		sm = new SlidingMenu(this);
		sm.setContent(R.layout.content_frame);
		sm.setMenu(R.layout.menu_frame);
		setContentView(sm);

		// On a recreate, the fragment manager brings back the earlier fragments, so adding them
		// again here would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, new PrincipalFragment())
					.replace(R.id.menu_frame, new MenuFragment())
					.commit();
		}
	}

	public void switchContent(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		sm.showContent();
	}
}
