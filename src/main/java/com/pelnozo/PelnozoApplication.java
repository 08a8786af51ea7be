package com.pelnozo;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Prepara o banco de dados antes de qualquer tela ou alarme do App.
 */
public class PelnozoApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		FlowManager.init(this);
	}
}
