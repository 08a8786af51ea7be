/*
 * Holds the database name and schema version as shared constants.
 */
package com.pelnozo.db;

public class CreateDataBase {
	
	public static final String DB_NAME = "desencostemobile";
	public static final int VERSION = 1;
	
}
