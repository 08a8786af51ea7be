package com.pelnozo.bean;

import com.pelnozo.db.CreateDataBase;
import com.raizlabs.android.dbflow.annotation.Database;

/**
 * Banco de dados do App, onde ficam as tabelas de Alerta, Frase e Pesquisa.
 */
@Database(name = CreateDataBase.DB_NAME, version = CreateDataBase.VERSION)
public class PelnozoDb {
}
