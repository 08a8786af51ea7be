/*
 * Main content fragment: it shows the tips pager with its indicator, two styled text views and a
 * sliding drawer that hosts the configurator steps in content_frame_configurador. Opening or
 * closing the drawer loads step 5 when a phrase is stored and step 1 otherwise. The static
 * switchFragment and slidingDrawer are shared with the step fragments, which use them to move
 * between steps and to close the drawer.
 */
package com.pelnozo.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelnozo.R;
import com.pelnozo.adapter.DicasFragmentAdapter;
import com.pelnozo.bean.Frase;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.db.DesFraseDao;
import com.pelnozo.util.Utils;
import com.pelnozo.views.FragmentChangeActivity;
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

public final class PrincipalFragment extends Fragment {

	private DicasFragmentAdapter mAdapter;
	private ViewPager mPager;
	private ViewPagerIndicator mIndicator;
	/**
	 * generateValueArray fills only the first 13 slots, and the rest stay 0.0.
	 */
	protected double[] mValueArray = new double[36];
	protected Typeface type = null;
	public static SlidingDrawer slidingDrawer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The typeface is loaded in onCreate so it is ready when onCreateView applies it.
		type = Typeface.createFromAsset(getActivity().getAssets(), "Brandon_bld_it.otf");

		generateValueArray();
	}

	protected void generateValueArray() {
		int idx=0;
		// Stepping by 0.5 from 0 while below 6.5 gives 13 values, 0.0 through 6.0, in slots 0 to
		// 12. Halves are exact in binary, so no rounding adds a 14th value.
		for(double i=0; i < 6.5; i+=.5) {
			mValueArray[idx++] = i;
		}		
	}

	/**
	 * The activity must be a FragmentActivity whose layout holds content_frame_configurador.
	 * replace removes whatever step is there, and commit runs asynchronously.
	 */
	public static void switchFragment(Activity activity, Fragment fragment) {
		((FragmentActivity)activity).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_configurador, fragment).commit();		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View vInflater = inflater.inflate(R.layout.fragment_menu_configurador, null);

		TextView vcSabia1 = (TextView) vInflater.findViewById(R.id.nmVcSabia1);
		vcSabia1.setTypeface(type);
		vcSabia1.setTextColor(getResources().getColor(R.color.textoVcSabia));

		TextView vcSabia2 = (TextView) vInflater.findViewById(R.id.nmVcSabia2);
		vcSabia2.setTypeface(type);
		vcSabia2.setTextColor(getResources().getColor(R.color.textoVcSabia));

		// Stored in a static field, so it refers to the drawer of the most recently created view,
		// and that is the drawer step 5 closes.
		slidingDrawer = (SlidingDrawer) vInflater.findViewById(R.id.SlidingDrawer);
		// Both listeners pick the screen the same way, so the drawer content is rebuilt on every
		// open and every close.
		slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			@Override
			public void onDrawerOpened() {
				Frase fraseReturn = DesFraseDao.getIntance().getFrase();
				PelnozoFragment fragment = new MenuConfigurador1Fragment();	
				if(fraseReturn != null){
					fragment = new MenuConfigurador5Fragment();
				}
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_configurador, fragment).commit();
			}
		});
		slidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			@Override
			public void onDrawerClosed() {
				Frase fraseReturn = DesFraseDao.getIntance().getFrase();
				PelnozoFragment fragment = new MenuConfigurador1Fragment();	
				if(fraseReturn != null){
					fragment = new MenuConfigurador5Fragment();
				}
				getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame_configurador, fragment).commit();
			}
		});

		AppCompatImageButton btnMenuLateral = (AppCompatImageButton) vInflater.findViewById(R.id.btnMenuLateral);
		btnMenuLateral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentChangeActivity.sm.toggle();
			}
		});
		
		AppCompatImageButton btnDicasHelp = (AppCompatImageButton) vInflater.findViewById(R.id.btnDicasHelp);
		btnDicasHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.help(getActivity(), R.layout.custom_dialog_help_dicas, true);
			}
		});

		// The adapter gets the activity's support FragmentManager, not this fragment's child
		// manager.
		mAdapter = new DicasFragmentAdapter(getActivity().getSupportFragmentManager(), getActivity());
		mPager = (ViewPager) vInflater.findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		mIndicator = (ViewPagerIndicator) vInflater.findViewById(R.id.indicator);
		mIndicator.setupWithViewPager(mPager);
		
		return vInflater;
	}
}
