/*
 * Lazily created single instance that loads Pesquisa rows whose dt_pesquisa lies between the two
 * given values, both ends included as in SQL BETWEEN.
 */
package com.pelnozo.db;

import com.pelnozo.bean.Pesquisa;
import com.pelnozo.bean.Pesquisa_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class PesquisaDao {

	private static PesquisaDao dao;
	
	public static PesquisaDao getIntance(){
		if(dao == null)
			dao = new PesquisaDao();
		
		return dao;
	}

	public List<Pesquisa> findByData(String dataInicio, String dataFim){
		return SQLite.select()
				.from(Pesquisa.class)
				.where(Pesquisa_Table.dt_pesquisa.between(dataInicio).and(dataFim))
				.queryList();
	}
}
