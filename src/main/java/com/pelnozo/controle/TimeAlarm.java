/*
 * When the alarm fires, posts a notification whose body is the stored Frase text, or the
 * fraseAlerta string when no Frase row exists; the other text arguments come from fraseAlerta and
 * titleAlerta.
 */
package com.pelnozo.controle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnozo.R;
import com.pelnozo.bean.Frase;
import com.pelnozo.db.DesFraseDao;
import com.pelnozo.util.Utils;
import com.pelnozo.views.FragmentChangeActivity;

public class TimeAlarm extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		String texto = context.getString(R.string.fraseAlerta);
		
		Frase frase = DesFraseDao.getIntance().getFrase();
		
		if(frase != null)
			texto = frase.getNmFrase();
		
		Utils.notificacao(1, context, context.getString(R.string.fraseAlerta), context.getString(R.string.titleAlerta), 
				texto, R.drawable.icon, FragmentChangeActivity.class);

	}
}
