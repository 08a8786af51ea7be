/*
 * Base fragment whose onCreate caches display density, a font from the app assets, pixel sizes for
 * common dp values and the screen size for subclasses; these fields are set only after onCreate
 * runs. It also offers helpers for today's date and for swapping fragments through
 * FragmentChangeActivity.
 */
package com.pelnozo.controle;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.pelnozo.views.FragmentChangeActivity;

import java.util.Calendar;

/**
 * Classe Base dos Fragments do App, 
 * eh necessaria pra utlizacao de metodos que
 * nao serao utilizados por todas as telas
 */
public class PelnozoFragment extends Fragment {

	private float scale;
	protected int _5dp;
	protected int _10dp;
	protected int _20dp;
	protected int _50dp;
	protected Typeface type;
	protected int measuredWidth = 0;
	protected int measuredHeight = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		scale = getResources().getDisplayMetrics().density;
		type = Typeface.createFromAsset(getActivity().getAssets(), "Brandon_bld_it.otf");

		// Converts dp to pixels rounded to nearest: at density 1.5, 10dp gives 10*1.5+0.5=15.5,
		// truncated to 15.
		_5dp = (int) (5 * scale + 0.5f);
		_10dp = (int) (10 * scale + 0.5f);
		_20dp = (int) (20 * scale + 0.5f);
		_50dp = (int) (50 * scale + 0.5f);

		Point size = new Point();

		WindowManager w = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);

		// Display.getSize needs API 13; older versions use getWidth and getHeight instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			w.getDefaultDisplay().getSize(size);
			measuredWidth = size.x;
			measuredHeight = size.y;
		} else{
			Display d = w.getDefaultDisplay();
			measuredWidth = d.getWidth();
			measuredHeight = d.getHeight();
		}
	}


	protected String getDtAtual(){
		Calendar calendar = Calendar.getInstance();

		String dtAtual = null;

		int year = calendar.get(Calendar.YEAR);
		// Calendar months start at 0, so 1 is added to get 1 to 12.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// Day and month are zero-padded to two digits, giving a dd/MM/yyyy string.
		dtAtual = String.format("%02d", day) + "/" + String.format("%02d",month) + "/" + year;

		return dtAtual;
	}

	/**
	 * Does nothing when detached or when the activity is not a FragmentChangeActivity; a null arg
	 * leaves existing arguments untouched.
	 */
	protected void switchFragment(Fragment fragment, Bundle arg){
		if (getActivity() == null)
			return;				
		if (getActivity() instanceof FragmentChangeActivity) {
			if(null != arg)
				fragment.setArguments(arg);

			FragmentChangeActivity fca = (FragmentChangeActivity)getActivity();
			fca.switchContent(fragment);

		}
	}

	protected void switchFragment(Fragment fragment){
		switchFragment(fragment, null);
	}

}
