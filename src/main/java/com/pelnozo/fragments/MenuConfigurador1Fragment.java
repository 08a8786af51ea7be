/*
 * Asks for the interval between reminders on a circular seek bar with thirteen steps from 0 to 6
 * in halves, then schedules daily repeating alarms across the allowed hours of the day. The button
 * handler rejects 0; otherwise it starts a worker thread that walks forward from
 * Constantes.MIN_HORA_DIA by the chosen interval and creates one alarm per slot through
 * createRepeatScheduledNotification. When the loop ends, the thread sends an empty Message to
 * handlerConfigurarAlertas, which saves the alert phrase, opens MenuConfigurador2Fragment and
 * closes the progress dialog shown on the button press.
 */
package com.pelnozo.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.bean.Alerta;
import com.pelnozo.bean.Frase;
import com.pelnozo.circularseekbar.CircularSeekBar;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.controle.TimeAlarm;
import com.pelnozo.db.DesAlertaDao;
import com.pelnozo.util.Constantes;
import com.pelnozo.util.Utils;

import java.util.Calendar;

/**
 * Fragment para a tela de configuração, aqui é capturado o intervalo de tempo para notificações.
 */
public final class MenuConfigurador1Fragment extends PelnozoFragment {
	
	/**
	 * Made with the no-argument Handler, so messages run on the looper of the thread that creates
	 * the fragment; this moves the fragment switch and the dialog dismissal off the worker thread.
	 */
	private Handler handlerConfigurarAlertas = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Frase frase = new Frase(getString(R.string.fraseAlerta));
			frase.save();
			
			PrincipalFragment.switchFragment(getActivity(),new MenuConfigurador2Fragment());
			
			Utils.progressDismiss();
			
		}

	};
	
	/**
	 * generateValueArray fills it with 0, 0.5, 1.0 and so on up to 6.0, exactly 13 values, so its
	 * size must follow that loop's bounds.
	 */
	protected double[] mValueArray = new double[13];


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_menu_configurador_1, null);
		
		// Must run before setValueArray, which would otherwise get all zeros.
		generateValueArray();
		
		TextView tvPerguntaIntervalo = (TextView) rootView.findViewById(R.id.nmPerguntaIntervalo);
		
		tvPerguntaIntervalo.setTypeface(type);
		
		final CircularSeekBar mCircularSeekBar = (CircularSeekBar) rootView.findViewById(R.id.circularSeekBar);
		mCircularSeekBar.setValueArray(mValueArray);
		// The seek bar starts on the 1.0 step.
		mCircularSeekBar.setSelectedStepForValue(1.0);
		mCircularSeekBar.setFormatter(new CircularSeekBar.Formatter(){
		    @Override
		    public String format(double value){
		        // Shows the raw double, such as 1.5 or 2.0.
		        return String.valueOf(value);
		    }
		});
		
		Button button = (Button) rootView.findViewById(R.id.btnConfAlerta);
		button.setTypeface(type);
		button.setTextColor(getResources().getColor(R.color.textoBotao));
		button.setOnClickListener(new View.OnClickListener() {			

			@Override
			public void onClick(View v) {
				
				Utils.progressShow(getActivity(),false);
				// Only the 0 step fails this check, and it shows a validation dialog instead of
				// scheduling anything.
				if (mCircularSeekBar.getSelectedValue()>0) {
					
					new Thread(new Runnable() {
						public void run() {
							
							double valorSelecionado = mCircularSeekBar.getSelectedValue();
							// Today at MIN_HORA_DIA:00; seconds stay as they were, but
							// createRepeatScheduledNotification reads only the hour and minute.
							Calendar c1 = Calendar.getInstance();
							c1.set(Calendar.HOUR_OF_DAY, Constantes.MIN_HORA_DIA);
							c1.set(Calendar.MINUTE, 0);
							int diaInicial = c1.get(Calendar.DAY_OF_YEAR);
							//Calcula o intervalo setando um alerta pró frente -> atual + valor selecionado  
							while(c1.get(Calendar.HOUR_OF_DAY) <= Constantes.MAX_HORA_DIA && c1.get(Calendar.DAY_OF_YEAR) == diaInicial){
								Log.d("timeinmilis",String.valueOf(c1.getTime()));
								// Splits the interval's text at the decimal point: 2.0 gives "2"
								// and "0", a whole number of hours; 0.5 steps 30 minutes; 1.5
								// gives "1" and "5", one hour plus 30 minutes, so slots fall at
								// start, start+1:30, start+3:00. Every array value is a multiple
								// of 0.5, so the fraction is "0" or "5".
								String[] horas_minuto = String.valueOf(valorSelecionado).split("\\.");
								if(horas_minuto[1].equals("0")){
									createRepeatScheduledNotification(getActivity(), c1.get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE));
									c1.add(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(valorSelecionado).split("\\.")[0]));	
								}else if(valorSelecionado==0.5){
									createRepeatScheduledNotification(getActivity(), c1.get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE));
									c1.add(Calendar.MINUTE, 30);
								}else{
									createRepeatScheduledNotification(getActivity(), c1.get(Calendar.HOUR_OF_DAY), c1.get(Calendar.MINUTE));
									c1.add(Calendar.HOUR_OF_DAY, Integer.parseInt(String.valueOf(valorSelecionado).split("\\.")[0]));	
									c1.add(Calendar.MINUTE, 30);
								}
								
							}
							// Sent only after every slot of the day has been scheduled; the
							// handler ignores the message's content.
							handlerConfigurarAlertas.sendMessage(new Message());
						}
					}).start();
					
				} else {
					Utils.showDialog(getActivity(), null, null, getActivity().getString(android.R.string.dialog_alert_title), getActivity().getString(R.string.msgValidarIntervalo));
				}
			}
		});
		
		TextView lblPassos = (TextView) rootView.findViewById(R.id.lblPassos);
		lblPassos.setTypeface(type);
		lblPassos.setTextColor(getResources().getColor(R.color.textoLabel));
		lblPassos.setText(getActivity().getString(R.string.lblPasso, Constantes.PASSO_1, Constantes.PASSOS_TOTAL));
		
		if(measuredHeight <= Constantes.HEIGTH_320){
			RelativeLayout.LayoutParams params  = (RelativeLayout.LayoutParams) mCircularSeekBar.getLayoutParams();
			mCircularSeekBar.setLayoutParams(params);
		}
		
		 return rootView;
	}

	/**
	 * Schedules one alarm at the given hour and minute, today or tomorrow, repeating daily and
	 * recorded in DesAlertaDao.
	 */
	private void createRepeatScheduledNotification(Context context, int hourOfday, int minutes) {

		DesAlertaDao dao = DesAlertaDao.getIntance();
		Calendar agora = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		
		calendar.set(Calendar.HOUR_OF_DAY, hourOfday);
		calendar.set(Calendar.MINUTE, minutes);
		calendar.set(Calendar.SECOND, 0);
		if (calendar.before(agora)) {
			// A time already past today moves to tomorrow; 07:00 asked for at 09:15 first fires
			// the next day.
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}
		Alerta alerta = new Alerta(String.valueOf(calendar.getTimeInMillis()));
		// The inserted row id becomes the PendingIntent request code. The intents to TimeAlarm are
		// otherwise equal, so distinct codes keep each alarm from replacing the one before.
		Long id = dao.inserir(alerta);
		Intent intent = new Intent(context, TimeAlarm.class);
		PendingIntent pendingDisplayIntent = PendingIntent.getBroadcast(context, id.intValue(), intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY repeats the alarm
		// once a day.
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingDisplayIntent);
	}

	
	private void generateValueArray(){
		int j = 0;
		// Steps by 0.5 while below 6.5, which gives 13 values: 0, 0.5, up to 6.0.
		for(double i = 0; i < 6.5; i+=0.5){
			this.mValueArray[j] = i;
			j++;
		}
	}
	
	
	
}
