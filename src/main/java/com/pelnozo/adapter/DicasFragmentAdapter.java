/*
 * Gives the pager one page for each string in the dicas array, built from that string and its
 * position. The array is read once in the constructor, so its length is the page count.
 */
package com.pelnozo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelnozo.R;
import com.pelnozo.fragments.DicasFragment;

/**
 * Paginas das dicas: uma DicasFragment para cada dica.
 */
public class DicasFragmentAdapter extends FragmentPagerAdapter {

	private final String[] dicas;

	public DicasFragmentAdapter(FragmentManager fm, Context context) {
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		dicas = context.getResources().getStringArray(R.array.dicas);
	}

	@Override
	public Fragment getItem(int position) {
		return DicasFragment.newInstance(dicas[position], position);
	}

	@Override
	public int getCount() {
		return dicas.length;
	}
}
