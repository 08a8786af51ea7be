/*
 * Second step of the configurator: it shows a phrase screen, fills the text field with the stored
 * phrase if there is one, and offers two ways to store a phrase. Both save paths show a progress
 * indicator, write on a worker thread and then post an empty Message to handlerFrases.
 * handlerFrases replaces this screen with step 3 and dismisses the progress. The custom-phrase
 * panel starts hidden, and its toggle button fades it in or out. Styling relies on the inherited
 * type and measuredHeight fields.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnozo.R;
import com.pelnozo.bean.Frase;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.db.DesFraseDao;
import com.pelnozo.util.Constantes;
import com.pelnozo.util.Utils;
import com.pelnozo.util.Validator;

public final class MenuConfigurador2Fragment extends PelnozoFragment {
		
	private AnimationSet set;
	private Animation animation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Built with the no-argument constructor, so it is bound to the looper of the thread that
	 * constructs the fragment. The worker threads only signal it, and the fragment switch happens
	 * in handleMessage on that looper.
	 */
	private Handler handlerFrases = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			// The message contents are ignored, since any message means a phrase was saved. The
			// switch is committed before the progress indicator is dismissed.
			PrincipalFragment.switchFragment(getActivity(), new MenuConfigurador3Fragment());
			Utils.progressDismiss();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View vInflater = inflater.inflate(R.layout.fragment_menu_configurador_2, null);
		
		TextView nmPerguntaFrase = (TextView) vInflater.findViewById(R.id.nmPerguntaFrase);
		nmPerguntaFrase.setTypeface(type);
		
		final Button btnSalvarFrase = (Button) vInflater.findViewById(R.id.btnSalvarFrase);
		btnSalvarFrase.setTypeface(type);
		btnSalvarFrase.setTextColor(getResources().getColor(R.color.textoLabel));
		
		final Button btnFrasesProprias = (Button) vInflater.findViewById(R.id.btnFrasesProprias);
		btnFrasesProprias.setTypeface(type);
		btnFrasesProprias.setTextColor(getResources().getColor(R.color.textoLabel));
		
		final EditText escrevaFrase = (EditText) vInflater.findViewById(R.id.nmEscrevaFrase);
		escrevaFrase.setHintTextColor(getResources().getColor(R.color.textoLabel));
		escrevaFrase.setTextColor(getResources().getColor(android.R.color.white));
		escrevaFrase.setTypeface(type);
		
		Button btnFrasesAleatorias = (Button) vInflater.findViewById(R.id.btnFrasesAleatorias);
		btnFrasesAleatorias.setTextColor(getResources().getColor(R.color.textoBotao));
		btnFrasesAleatorias.setTypeface(type);
		
		
		final RelativeLayout rlEscrevaFrase = ((RelativeLayout) vInflater.findViewById(R.id.rlEscrevaFrase));
		// The panel starts as GONE, so the first press of btnFrasesProprias takes the fade-in
		// branch. Later fade-outs use INVISIBLE, so from then on the panel keeps its space in the
		// layout.
		rlEscrevaFrase.setVisibility(View.GONE);
		
		// getFrase returning null leaves the field empty. Otherwise the stored text is placed
		// there for editing.
		Frase fraseReturn = DesFraseDao.getIntance().getFrase();
		if(fraseReturn != null){
			escrevaFrase.setText(fraseReturn.getNmFrase());
		}
		
		escrevaFrase.addTextChangedListener(Validator.listenerTextWatcher(escrevaFrase));
		
		// Screens at least HEIGTH_800 tall get 50 px of top padding on the question. The button
		// layout params are read and set back without changes.
		if(measuredHeight >= Constantes.HEIGTH_800){
			nmPerguntaFrase.setPadding(0, 50, 0, 0);
			
			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)btnFrasesProprias.getLayoutParams();
			btnFrasesProprias.setLayoutParams(params);
			
			ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams)btnFrasesAleatorias.getLayoutParams();
			btnFrasesAleatorias.setLayoutParams(params2);
		}
		
		btnFrasesProprias.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A visible panel fades from alpha 1 to 0 over 250 ms and becomes INVISIBLE. Any
				// other state (GONE at start, or INVISIBLE) fades from 0 to 1 and becomes VISIBLE.
				if(rlEscrevaFrase.getVisibility() == View.VISIBLE){
					set = new AnimationSet(true);
					animation = new AlphaAnimation(1.0f, 0);
					animation.setDuration(250);
					set.addAnimation(animation);	
					rlEscrevaFrase.startAnimation(set);
					
					rlEscrevaFrase.setVisibility(View.INVISIBLE);
				}else{
					set = new AnimationSet(true);
					animation = new AlphaAnimation(0, 1.0f);
					animation.setDuration(250);
					set.addAnimation(animation);	
					rlEscrevaFrase.startAnimation(set);
					
					rlEscrevaFrase.setVisibility(View.VISIBLE);
				}
			}
		});
		
		btnFrasesAleatorias.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Utils.progressShow(getActivity(), false);	
							
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Unlike the save button, this path stores the fraseAlerta string resource
						// without validation and without clearing earlier phrases.
						Frase frase = new Frase(getString(R.string.fraseAlerta));
						frase.save();
					
						Message msg = new Message();
						handlerFrases.sendMessage(msg);
					}
				}).start();	
			}
		});
		
		btnSalvarFrase.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When validateNotNull fails, no progress is shown, nothing is saved and the
				// screen stays on step 2.
				if(Validator.validateNotNull(escrevaFrase, getString(R.string.msgCampoObrigatorio))){
					Utils.progressShow(getActivity(), false);	
					
					new Thread(new Runnable() {
						@Override
						public void run() {
							Frase frase = new Frase(escrevaFrase.getText().toString());
							// a frase propria substitui a frase padrao salva no passo 1
							DesFraseDao.getIntance().deleteAll();
							frase.save();
						
							Message msg = new Message();
							handlerFrases.sendMessage(msg);
						}
					}).start();							
				}
			}
		});
		
		TextView lblPassos = (TextView) vInflater.findViewById(R.id.lblPassos);
		lblPassos.setTypeface(type);
		lblPassos.setTextColor(getResources().getColor(R.color.textoLabel));
		
		// Fills lblPasso with the current step and the total step count.
		lblPassos.setText(getActivity().getString(R.string.lblPasso, Constantes.PASSO_2, Constantes.PASSOS_TOTAL));
		
		return vInflater;
	}

}
