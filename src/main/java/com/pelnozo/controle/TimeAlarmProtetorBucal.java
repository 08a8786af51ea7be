/*
 * When its alarm fires, posts a notification with the fixed fraseProtetorBucal text for both text
 * arguments and titleAlerta, passing 2 where TimeAlarm passes 1.
 */
package com.pelnozo.controle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnozo.R;
import com.pelnozo.util.Utils;
import com.pelnozo.views.FragmentChangeActivity;

public class TimeAlarmProtetorBucal extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String texto = context.getString(R.string.fraseProtetorBucal);
		
		Utils.notificacao(2, context, texto, context.getString(R.string.titleAlerta), 
				texto, R.drawable.icon, FragmentChangeActivity.class);

	}
}
