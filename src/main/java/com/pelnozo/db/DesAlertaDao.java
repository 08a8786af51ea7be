/*
 * Lazily created single instance giving DBFlow access to Alerta rows: load all, delete all, or
 * save one and return the id it holds after saving.
 */
package com.pelnozo.db;

import com.pelnozo.bean.Alerta;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class DesAlertaDao {

	private static DesAlertaDao dao;
	
	public static DesAlertaDao getIntance(){
		if(dao == null)
			dao = new DesAlertaDao();
		
		return dao;
	}
	

	public List<Alerta> getAllAlertas(){
		return SQLite.select().from(Alerta.class).queryList();
	}
	
	public void deleteAll(){
		SQLite.delete().from(Alerta.class).execute();
	}
	
	public Long inserir(Alerta bean){
		bean.save();
		return bean.getId();
	}

}
