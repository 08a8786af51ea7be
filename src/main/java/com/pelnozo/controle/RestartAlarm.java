/*
 * On device boot, reads every stored Alerta and schedules a daily repeating alarm at its hour and
 * minute that broadcasts to TimeAlarm; any other action is only logged.
 */
package com.pelnozo.controle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelnozo.bean.Alerta;
import com.pelnozo.db.DesAlertaDao;

import java.util.Calendar;
import java.util.List;

public class RestartAlarm extends BroadcastReceiver
{
	private String TAG = "RestartAlarm";
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
            String intentAction = intent.getAction();    
            if (Intent.ACTION_BOOT_COMPLETED.equals(intentAction))
            {
                List<Alerta> alertas = DesAlertaDao.getIntance().getAllAlertas();
                
                for (Alerta alerta : alertas)
                {
                    Calendar calendar = Calendar.getInstance();
                    // getNmAlerta holds epoch milliseconds as text; only its hour and minute are
                    // used, so the stored date does not matter.
                    calendar.setTimeInMillis(Long.valueOf(alerta.getNmAlerta()));
                    createRepeatScheduledNotification(context, alerta.getId().intValue(), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    Log.d(TAG, alerta.getNmAlerta());
                }
            }
            else
            {
                    Log.d(TAG, intent.getAction());
            }
            
            
	}

    private void createRepeatScheduledNotification(Context context, int alertaId, int hora, int minuto) 
    {
        Calendar atual = Calendar.getInstance();
        Calendar scheduled = Calendar.getInstance();

        scheduled.set(Calendar.HOUR_OF_DAY, hora);
        scheduled.set(Calendar.MINUTE, minuto);
        scheduled.set(Calendar.SECOND, 0);

        // If that time has already passed today, the first alarm moves to tomorrow: at 14:00, an
        // 08:30 alert first fires at 08:30 the next day.
        if (scheduled.before(atual))
        	scheduled.add(Calendar.DAY_OF_YEAR, 1);

        Intent intent = new Intent(context, TimeAlarm.class);
        // Using the alert id as request code gives each alert its own PendingIntent, so alerts do
        // not replace one another.
        PendingIntent sender = PendingIntent.getBroadcast(context, alertaId, intent, PendingIntent.FLAG_IMMUTABLE);

        // Get the AlarmManager service
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at that wall-clock time, then repeats every INTERVAL_DAY.
        am.setRepeating(AlarmManager.RTC_WAKEUP, scheduled.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);
    }
}
