/*
 * Side menu with four entries, each handing a new fragment to the hosting FragmentChangeActivity
 * through switchContent. The tips entry first removes every fragment that is not a MenuFragment,
 * each in its own transaction, and then loads a fresh PrincipalFragment.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnozo.R;
import com.pelnozo.views.FragmentChangeActivity;

import java.util.List;

public class MenuFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.custom_menu, null);
		
		LinearLayout layoutDicas = (LinearLayout) view.findViewById(R.id.layoutDicas);
		LinearLayout layoutAvaliacoes = (LinearLayout)view.findViewById(R.id.layoutAvaliacoes);
		LinearLayout layoutApertamento = (LinearLayout)view.findViewById(R.id.layoutApertamento);
		LinearLayout layoutDor = (LinearLayout) view.findViewById(R.id.layoutDor);
		
		layoutDicas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeFragments();
				switchFragment(new PrincipalFragment());
			}
		});
		
		layoutAvaliacoes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new Avaliacoes1Fragment());
			}
		});
		
		layoutApertamento.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new ApertamentoFragment());
			}
		});
		
		layoutDor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFragment(new DorFragment());
			}
		});
		
		return view;
	}
	
	/**
	 * Does nothing when the fragment has no activity or when the host is not a
	 * FragmentChangeActivity.
	 */
	private void switchFragment(Fragment fragment) {
		if (getActivity() == null)
			return;
		
		if (getActivity() instanceof FragmentChangeActivity) {
			FragmentChangeActivity fca = (FragmentChangeActivity) getActivity();
			fca.switchContent(fragment);
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {	
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * The list comes from getFragmentManager, but removal goes through the activity's support
	 * manager. Any exception is printed and skips the remaining fragments. The method then calls
	 * the base onDestroyView directly.
	 */
	public void removeFragments() {
		try {
			FragmentManager fragmentManager = this.getFragmentManager();
			List<Fragment> fragmentList = fragmentManager.getFragments();
			
			for (Fragment fragment : fragmentList) {
				if (!(fragment instanceof MenuFragment)) {
					removeFragment(fragment);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onDestroyView();
	}

	/**
	 * Null entries are skipped. commit only schedules the removal, which takes effect when the
	 * manager runs its pending transactions.
	 */
	protected void removeFragment(Fragment frag) {
		if(frag != null){
			FragmentManager fm = getActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(frag);
			ft.commit();
		}	
	}
}
