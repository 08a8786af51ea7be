/*
 * Lazily created single instance that reads one Frase row through DBFlow, returning null when the
 * table is empty, or deletes all rows.
 */
package com.pelnozo.db;

import com.pelnozo.bean.Frase;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class DesFraseDao {

	private static DesFraseDao dao;
	
	public static DesFraseDao getIntance(){
		if(dao == null)
			dao = new DesFraseDao();
		
		return dao;
	}
	
	public Frase getFrase(){
		return SQLite.select().from(Frase.class).querySingle();
	}
	
	public void deleteAll(){
		SQLite.delete().from(Frase.class).execute();
	}

}
