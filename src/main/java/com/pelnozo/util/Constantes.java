/*
 * Holds app-wide compile-time constants: SimpleDateFormat patterns, hour limits, timeouts and
 * sizes, and integer codes for menus, steps and levels. Because they are static final primitives
 * or strings, the values are inlined into the classes that use them, so those classes must be
 * recompiled after a change.
 */
package com.pelnozo.util;

public class Constantes {

	/**
	 * These are patterns for SimpleDateFormat. PATTERN_BD is the one Utils.formatarData uses by
	 * default, and it matches the dash-separated form that Utils.dateToCalendar parses.
	 */
	public static final String PATTERN_PORTUGUES = "dd/MM/yyyy HH:mm:ss";
	public static final String PATTERN_PORTUGUES_SEM_HORA = "dd/MM/yyyy";
	/**
	 * hh together with aaa gives a 12-hour clock with an AM/PM marker, unlike the HH (24-hour)
	 * patterns.
	 */
	public static final String PATTERN_ENGLISH = "MM/dd/yyyy hh:mm:ss aaa";
	public static final String PATTERN_ENGLISH_SEM_HORA = "MM/dd/yyyy";
	public static final String PATTERN_BD = "yyyy-MM-dd HH:mm:ss";
	public static final String PATTERN_BD_SEM_HORA = "yyyy-MM-dd";
	
	public static final int MAX_HORA_DIA = 21;
	public static final int MIN_HORA_DIA = 9;

	/**
	 * 1000 * 60 * 2 = 120000 milliseconds, which is two minutes.
	 */
	public static final int TIMEOUT_CONNECTION = 1000 * 60 * 2;
    public static final Integer API_LEVEL_THREAD_POLICY = 9;

    public static final String ORIGEM_DOR = "DOR";
	public static final String ORIGEM_APERTAMENTO = "APERTAMENTO";

	
	/**
	 * The menu identifiers are the distinct values 1 to 4.
	 */
	public static final int ID_MENU_DICAS = 1;
	public static final int ID_MENU_DOR = 2;
	public static final int ID_MENU_APERTAMENTO = 3;
	public static final int ID_MENU_AVALIACOES = 4;
	
	/**
	 * This value is in milliseconds.
	 */
	public static final int TIMEOUT_SPLASH = 3000;
	public static final int WIDTH_MENU_LATERAL = 50;
	
	public static final String dtInicioTeste = "2013-08-20 00:00:00";
	public static final String dtFimTeste = "2013-08-30 00:00:00";
	
	public static final int PASSOS_TOTAL = 3;
	public static final int PASSO_1 = 1;
	public static final int PASSO_2 = 2;
	public static final int PASSO_3 = 3;
	
	/**
	 * The codes run consecutively from 1 (SEM_DOR) to 5 (DOENDO_MUITO).
	 */
	public static final int SEM_DOR = 1;
	public static final int POUCA_DOR = 2;
	public static final int DOENDO = 3;
	public static final int DOENDO_UM_POUCO = 4;
	public static final int DOENDO_MUITO = 5;
	
	public static final int HEIGTH_320 = 320;
	public static final int HEIGTH_800 = 800;
	
	public static final String LANGUAGE_ENGLISH = "English";
}
