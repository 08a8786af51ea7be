/*
 * Third step of the configurator: two number pickers choose an hour and a minute, defaulting to
 * 22:30. The yes button schedules a one-time alarm at that time and moves to step 4, while the no
 * button moves on without scheduling. createScheduledNotification finds the next occurrence of the
 * chosen time and stores it as an Alerta. It uses the returned row id as the PendingIntent request
 * code, which lets step 5 rebuild a matching PendingIntent to cancel it.
 */
package com.pelnozo.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.bean.Alerta;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.controle.TimeAlarmProtetorBucal;
import com.pelnozo.db.DesAlertaDao;
import com.pelnozo.numberpicker.NumberPicker;
import com.pelnozo.util.Constantes;

import java.text.DecimalFormat;
import java.util.Calendar;

public final class MenuConfigurador3Fragment extends PelnozoFragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View vInflater = inflater.inflate(R.layout.fragment_menu_configurador_3, null);
		
		TextView nmPerguntaProtetor = (TextView) vInflater.findViewById(R.id.nmPerguntaProtetor);
		nmPerguntaProtetor.setTypeface(type);
		
		TextView nmPerguntaProtetorCasoSim = (TextView) vInflater.findViewById(R.id.nmPerguntaProtetorCasoSim);
		nmPerguntaProtetorCasoSim.setTypeface(type);
		
		// On screens no taller than HEIGTH_320, the follow-up question is removed from the layout
		// with GONE.
		if(measuredHeight <= Constantes.HEIGTH_320){
			nmPerguntaProtetorCasoSim.setVisibility(View.GONE);
		}
		
		final NumberPicker numberPickerHora = (NumberPicker) vInflater.findViewById(R.id.numberPickerHora);
		numberPickerHora.setRange(0, 23);
		numberPickerHora.setCurrent(22);
		// Hours span 0 to 23 and minutes 0 to 59. The "00" formatter pads single digits, so 7
		// shows as 07.
		numberPickerHora.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String toString(int value) {
				return new DecimalFormat("00").format(value);
			}
		});

		final NumberPicker numberPickerMinuto = (NumberPicker) vInflater.findViewById(R.id.numberPickerMinuto);
		numberPickerMinuto.setRange(0, 59);
		numberPickerMinuto.setCurrent(30);
		numberPickerMinuto.setFormatter(new NumberPicker.Formatter() {
			@Override
			public String toString(int value) {
				return new DecimalFormat("00").format(value);
			}
		});
		
		final Button btnSim = (Button) vInflater.findViewById(R.id.btnSim);
		btnSim.setTypeface(type);
		btnSim.setTextColor(getResources().getColor(R.color.textoLabel));
		btnSim.setTypeface(type);
		// This second text color replaces the first, so the button ends with textoBotao.
		btnSim.setTextColor(getResources().getColor(R.color.textoBotao));
		btnSim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				createScheduledNotification(getActivity(), numberPickerHora.getCurrent(), numberPickerMinuto.getCurrent());	
				PrincipalFragment.switchFragment(getActivity(), new MenuConfigurador4Fragment());
			}
		});
		
		Button btnNao = (Button) vInflater.findViewById(R.id.btnNao);
		btnNao.setTypeface(type);
		btnNao.setTextColor(getResources().getColor(R.color.textoLabel));
		btnNao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PrincipalFragment.switchFragment(getActivity(), new MenuConfigurador4Fragment());
			}
		});
		
		TextView lblPassos = (TextView) vInflater.findViewById(R.id.lblPassos);
		lblPassos.setTypeface(type);
		lblPassos.setTextColor(getResources().getColor(R.color.textoLabel));
		
		lblPassos.setText(getActivity().getString(R.string.lblPasso, Constantes.PASSO_3, Constantes.PASSOS_TOTAL));
		
		return vInflater;
	}
	
	protected void createScheduledNotification(Context context, int hora, int minutos) {
		DesAlertaDao desAlertaDao = DesAlertaDao.getIntance();
		// Starts from the current moment, so the milliseconds are kept and only hour, minute and
		// second are overwritten. Example: at 23:10 with 22:30 chosen, today's 22:30 is already
		// past, so one day is added and the alarm falls tomorrow at 22:30. At 21:00 it stays
		// today.
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, hora);
		cal.set(Calendar.MINUTE, minutos);
		cal.set(Calendar.SECOND, 0);	
		if (cal.before(Calendar.getInstance())) {
			cal.add(Calendar.DAY_OF_YEAR, 1);
		}
		
		// The trigger time is stored as the decimal string of its epoch milliseconds.
		Alerta alerta = new Alerta(String.valueOf(cal.getTimeInMillis()));
		Long id = desAlertaDao.inserir(alerta);	
		
		Intent intent = new Intent(context, TimeAlarmProtetorBucal.class);
		// The alert id becomes the request code, so each stored alert gets its own PendingIntent
		// even though every Intent targets the same receiver class.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id.intValue(), intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

		// API 23 and up, and versions before KitKat, use set, which the platform may deliver late
		// from KitKat on. Only API 19 to 22 use setExact. No branch makes the alarm repeat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pendingIntent);
            }
        }
	}
}
