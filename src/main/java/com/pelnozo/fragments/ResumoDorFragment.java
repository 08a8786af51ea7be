/*
 * Shows the pain level that ControlePesquisa reports as the most frequent between two dates given
 * as fragment arguments, as a label and an image chosen from its id. onCreateView formats the raw
 * date strings through Utils and runs the query. It then maps the id to a string and a smile
 * drawable, and wires the chart, help, back and side-menu buttons. The chart button passes the
 * formatted dates on with ORIGEM_DOR as origin. Nothing is saved beyond the arguments, so each
 * view creation repeats the query.
 */
package com.pelnozo.fragments;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.pelnozo.R;
import com.pelnozo.controle.ControlePesquisa;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.util.Constantes;
import com.pelnozo.util.Utils;
import com.pelnozo.views.FragmentChangeActivity;

/*
 * Tela onde exibe o resumo de dor
 * O resumo mostrado é entre as 2 datas selecionadas, referente ao nível de dor
 * com mais ocorrências
 */

public class ResumoDorFragment extends PelnozoFragment{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so layout parameters from the container are
		// not applied to the root view.
		View view =  inflater.inflate(R.layout.fragment_resumo_dor, null);
		// Portrait is requested each time the view is built; the request stays on the host
		// activity after this screen closes unless another screen changes it.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		TextView tvResumo = (TextView) view.findViewById(R.id.tvResumo);
		tvResumo.setTypeface(this.type);
		tvResumo.setTextColor(getResources().getColor(R.color.textoVcSabia));
		
		TextView tvMaiorOcorrencia = (TextView) view.findViewById(R.id.tvMaiorOcorrencia);
		tvMaiorOcorrencia.setTypeface(this.type);
		tvMaiorOcorrencia.setTextColor(getResources().getColor(android.R.color.white));
		
		TextView txtMaiorOcorrencia = (TextView) view.findViewById(R.id.txtMaiorOcorrencia);
		txtMaiorOcorrencia.setTypeface(this.type);
		txtMaiorOcorrencia.setTextColor(getResources().getColor(android.R.color.white));
		
		TextView tvIntervaloTempo = (TextView) view.findViewById(R.id.tvIntervaloTempo);
		tvIntervaloTempo.setTypeface(this.type);
		tvIntervaloTempo.setTextColor(getResources().getColor(R.color.textoVcSabia));
		
		// This view gets no typeface or color, only the background drawable that the switch below
		// picks.
		ImageView imgMaiorOcorrencia = (ImageView) view.findViewById(R.id.imgMaiorOcorrencia);
		
		// The arguments must hold both dtInicial and dtFinal; if either key is missing, getString
		// returns null and the equals check below throws.
		Bundle bundle = getArguments();
		// These are final so the chart listener can capture them; the query and the next screen
		// use these formatted values, while the interval label shows the raw argument strings.
		final String dtInicial = Utils.formatarData(getActivity(), Utils.dateToCalendar(bundle.getString("dtInicial"),
				true));
		final String dtFinal = Utils.formatarData(getActivity(), Utils.dateToCalendar(bundle.getString("dtFinal"),
				false));
		
		// Equal start and end strings show a single date; otherwise the label reads "start - end".
		if(bundle.getString("dtInicial").equals(bundle.getString("dtFinal"))){
			tvIntervaloTempo.setText(bundle.getString("dtInicial"));
		}else{
			tvIntervaloTempo.setText(bundle.getString("dtInicial") + " - " + bundle.getString("dtFinal"));
		}
		
		ControlePesquisa controlePesquisa = new ControlePesquisa(this.getActivity());
		// getId is called straight on the result, so maiorOcorrenciaDor must return an object even
		// for a range with no records.
		int idNivel = controlePesquisa.maiorOcorrenciaDor(dtInicial, dtFinal).getId();
		
		// Ids 1 to 5 each set a label string and the smile image of the same number; any other id
		// matches no case, so the text and image stay as the layout defines them, for example id 0
		// shows no level.
		switch(idNivel){
		case 1:{
			txtMaiorOcorrencia.setText(getActivity().getString(R.string.lblSemDor));
			imgMaiorOcorrencia.setBackgroundResource(R.drawable.smile1);
			break;
		}
		case 2:{
			txtMaiorOcorrencia.setText(getActivity().getString(R.string.lblPoucaDor));
			imgMaiorOcorrencia.setBackgroundResource(R.drawable.smile2);
			break;
		}
		case 3:{
			txtMaiorOcorrencia.setText(getActivity().getString(R.string.lblDoendo));
			imgMaiorOcorrencia.setBackgroundResource(R.drawable.smile3);
			break;
		}
		case 4:{
			txtMaiorOcorrencia.setText(getActivity().getString(R.string.lblDoendoMuito));
			imgMaiorOcorrencia.setBackgroundResource(R.drawable.smile4);
			break;
		}
		case 5:{
			txtMaiorOcorrencia.setText(getActivity().getString(R.string.lblInsuportavel));
			imgMaiorOcorrencia.setBackgroundResource(R.drawable.smile5);
			break;
		}
		}
		
		
		Button btnVerGrafico = (Button) view.findViewById(R.id.btnVerGrafico);
		btnVerGrafico.setTypeface(this.type);
		btnVerGrafico.setTextColor(getResources().getColor(R.color.textoBotao));
		btnVerGrafico.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {			
				// A new Bundle, apart from this screen's arguments, carries the formatted range
				// and the origin flag to the next fragment.
				Bundle bundle = new Bundle();
				bundle.putString("dtInicial", dtInicial);
				bundle.putString("dtFinal", dtFinal);
				bundle.putString("flOrigem", Constantes.ORIGEM_DOR);
				
				// Only the first ten characters of the formatted values are compared; when they
				// match, the range counts as one day and the day detail opens instead of the pain
				// chart.
				if(dtInicial.substring(0,10).equals(dtFinal.substring(0,10))){
					switchFragment(new DetalheDiaRelatorioFragment(), bundle);	
				}else{
					switchFragment(new GraficoDorFragment(), bundle);
				}
			}
		});
		
		AppCompatImageButton btnDicasHelp = view.findViewById(R.id.btnDicasHelp);
		btnDicasHelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.help(getActivity(), R.layout.custom_dialog_help_resumo, true);
			}
		});
		
		Button btnVoltar = (Button) view.findViewById(R.id.btnVoltar);
		btnVoltar.setTypeface(this.type);
		btnVoltar.setTextColor(getResources().getColor(R.color.textoBotao));
		btnVoltar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {			
				// Back always builds a new DorFragment instead of returning to whichever screen
				// opened this one.
				switchFragment(new DorFragment());
			}
		});
		
		view.findViewById(R.id.btnMenuLateralDor).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentChangeActivity.sm.toggle();
			}
		});
		
		return view;
	}
	
	/**
	 * Nothing extra is saved here because the screen is rebuilt from its arguments in
	 * onCreateView.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	
}
