/*
 * Screen shown in the drawer once a phrase is stored, offering to reconfigure or to deactivate the
 * alerts. Both buttons delete every phrase and cancel every stored alert. Reconfigure then swaps
 * in step 1, while deactivate closes the shared drawer from PrincipalFragment. That drawer's close
 * listener then finds no phrase and also loads step 1.
 */
package com.pelnozo.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.bean.Alerta;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.controle.TimeAlarm;
import com.pelnozo.controle.TimeAlarmProtetorBucal;
import com.pelnozo.db.DesAlertaDao;
import com.pelnozo.db.DesFraseDao;
import com.pelnozo.util.Constantes;

import java.util.Iterator;

public final class MenuConfigurador5Fragment extends PelnozoFragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View vInflater = inflater.inflate(R.layout.fragment_menu_configurador_5, null);
		
		TextView nmAlertaFuncionando = (TextView) vInflater.findViewById(R.id.nmAlertaFuncionando);
		nmAlertaFuncionando.setTypeface(type);
		
		final Button btnDesativar = (Button) vInflater.findViewById(R.id.btnDesativar);
		btnDesativar.setTypeface(type);
		btnDesativar.setTextColor(getResources().getColor(R.color.textoBotao));
		
		Button btnReconfigurar = (Button) vInflater.findViewById(R.id.btnReconfigurar);
		btnReconfigurar.setTypeface(type);
		btnReconfigurar.setTextColor(getResources().getColor(R.color.textoBotao));
		
		// On any screen taller than HEIGTH_320, the deactivate button is centered in its parent
		// and its ABOVE anchor is cleared with 0.
		if(measuredHeight > Constantes.HEIGTH_320){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)btnDesativar.getLayoutParams();
			params.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
			params.addRule(RelativeLayout.ABOVE, 0);
			btnDesativar.setLayoutParams(params);
		}
	
		TextView textoDesenvolvidoPor = (TextView) vInflater.findViewById(R.id.textoDesenvolvidoPor);
		textoDesenvolvidoPor.setTypeface(type);
		textoDesenvolvidoPor.setTextColor(getResources().getColor(R.color.textoLabel));
		
		btnReconfigurar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Phrases are deleted before navigating because PrincipalFragment picks step 1 or
				// this screen by whether a phrase exists.
				DesFraseDao.getIntance().deleteAll();
				cancelarSchedulerAlertas(getActivity());
				PrincipalFragment.switchFragment(getActivity(), new MenuConfigurador1Fragment());
			}
		});
		
		btnDesativar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DesFraseDao.getIntance().deleteAll();
				cancelarSchedulerAlertas(getActivity());
				PrincipalFragment.slidingDrawer.close();
			}
		});
		
		return vInflater;
	}
	
	/**
	 * AlarmManager.cancel matches a PendingIntent by its Intent and request code. Each one is
	 * therefore rebuilt with the receiver class and the alert id that step 3 used when scheduling.
	 * Both receiver classes are cancelled for each id. With no stored alerts nothing is cancelled,
	 * and deleteAll still runs.
	 */
	public void cancelarSchedulerAlertas(Context context) {
		DesAlertaDao desAlertaDao = DesAlertaDao.getIntance();

		Intent intent = new Intent(context, TimeAlarm.class);
		Intent intentProtetor = new Intent(context, TimeAlarmProtetorBucal.class);
		Iterator<Alerta> it = desAlertaDao.getAllAlertas().iterator();
		while (it.hasNext()) {
			Alerta alerta = it.next();
			PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity().getApplicationContext(), alerta.getId().intValue(), intent, PendingIntent.FLAG_IMMUTABLE);
			AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
			// o alerta do protetor bucal tem o seu proprio receiver
			alarmManager.cancel(PendingIntent.getBroadcast(getActivity().getApplicationContext(), alerta.getId().intValue(), intentProtetor, PendingIntent.FLAG_IMMUTABLE));
		}

		// Rows are deleted only after the loop, because their ids are the request codes needed for
		// cancelling.
		desAlertaDao.deleteAll();
	}
}
