/*
 * Final configurator screen: it styles its text views and adjusts the layout by screen height, and
 * sets no click listeners. Short screens (at most HEIGTH_320) hide the developer credit with
 * INVISIBLE, which keeps its space. Tall screens (at least HEIGTH_800) center the rlCentro block
 * in its parent.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.util.Constantes;

public final class MenuConfigurador4Fragment extends PelnozoFragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View vInflater = inflater.inflate(R.layout.fragment_menu_configurador_4, null);
		
		TextView textoParabens = (TextView) vInflater.findViewById(R.id.textoParabens);
		textoParabens.setTypeface(type);
		
		TextView textoConfCorretamente = (TextView) vInflater.findViewById(R.id.textoConfCorretamente);
		textoConfCorretamente.setTypeface(type);
		
		TextView textoDesenvolvidoPor = (TextView) vInflater.findViewById(R.id.textoDesenvolvidoPor);
		textoDesenvolvidoPor.setTypeface(type);
		textoDesenvolvidoPor.setTextColor(getResources().getColor(R.color.textoLabel));
		
		if(measuredHeight <= Constantes.HEIGTH_320){
			textoDesenvolvidoPor.setVisibility(View.INVISIBLE);
		}
		
		TextView textoPelnozoCom = (TextView) vInflater.findViewById(R.id.textoPelnozoCom);
		textoPelnozoCom.setTypeface(type);
		
		TextView textoCentro = (TextView) vInflater.findViewById(R.id.textoCentro);
		textoCentro.setTypeface(type);
		
		RelativeLayout rlCentro = (RelativeLayout) vInflater.findViewById(R.id.rlCentro);
		if(measuredHeight >= Constantes.HEIGTH_800){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)rlCentro.getLayoutParams();
			// A nonzero value turns centering on, and 0 for BELOW clears that anchor, so the block
			// no longer sits under a sibling.
			params.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
			params.addRule(RelativeLayout.BELOW, 0);
			rlCentro.setLayoutParams(params); //causes layout update
		}
		
		return vInflater;
	}
}
