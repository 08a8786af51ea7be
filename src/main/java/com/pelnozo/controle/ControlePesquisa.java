/*
 * Summarizes the Pesquisa rows that PesquisaDao finds between two dates as a sorted list, a split
 * of zero versus non-zero getVlEstavaApertado values, and per-level counts of getVlDor. Each
 * public method runs its own query. The two pain methods share findOcorrenciaDor and reorder its
 * counts with ValueComparator, so the most frequent level comes first.
 */
package com.pelnozo.controle;

import android.content.Context;

import com.pelnozo.bean.Pesquisa;
import com.pelnozo.bean.ResumoApertamento;
import com.pelnozo.bean.ResumoDor;
import com.pelnozo.db.PesquisaDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ControlePesquisa {
	
	private Context  ctx;	
	public ControlePesquisa(Context ctx){
		this.ctx = ctx;
	}

	/**
	 * Metodo pra buscar todas as pesquisas dentro de um intervalo de datas
	 * */
	public List<Pesquisa> findAllByData(String dataInicio, String dataFim){
		List<Pesquisa> lista = PesquisaDao.getIntance().findByData(dataInicio, dataFim);
		Collections.sort(lista);
		return lista;
	}
	
	public ResumoApertamento countApertamento(String dataInicio, String dataFim){
		int seApertou = 0;
		int naoApertou = 0;
		
		List<Pesquisa> list = PesquisaDao.getIntance().findByData(dataInicio, dataFim);
		for(Pesquisa result : list){
			// Only a value equal to 0 counts as naoApertou; any other value, such as 1 or 2,
			// counts as seApertou.
			if(result.getVlEstavaApertado().equals(0))
				naoApertou++;
			else 
				seApertou++;
		}
		
		return new ResumoApertamento(seApertou, naoApertou);
		
	}
	
	public ResumoDor maiorOcorrenciaDor(String dataInicio, String dataFim){
		Map<Integer, Integer> dor = findOcorrenciaDor(dataInicio, dataFim);
		
		ValueComparator bvc =  new ValueComparator(dor);
        TreeMap<Integer,Integer> sorted_map = new TreeMap<Integer,Integer>(bvc);
        sorted_map.putAll(dor);
       
		// The map always holds levels 1 to 5, so firstEntry is never null; with counts {1:0, 2:3,
		// 3:3, 4:1, 5:0} the order is 3, 2, 4, 5, 1 and level 3 is returned.
		return new ResumoDor(sorted_map.firstEntry().getKey());
	}
	
	/**
	 * Metodo pra buscar a quantidade de ocorrencias de cada nivel de dor dentro de um intervalo de datas
	 * */
	public List<ResumoDor> findAllOcorrenciaDor(String dataInicio, String dataFim){
		Map<Integer, Integer> dor = findOcorrenciaDor(dataInicio, dataFim);

		// Now sort the map by value.
		ValueComparator bvc =  new ValueComparator(dor);
        TreeMap<Integer,Integer> sorted_map = new TreeMap<Integer,Integer>(bvc);
        sorted_map.putAll(dor);
		
        List<ResumoDor> listaDor = new ArrayList<ResumoDor>();

        for(Map.Entry<Integer, Integer> entry : sorted_map.entrySet()){
        	listaDor.add(new ResumoDor(entry.getKey(), entry.getValue()));
        }

		return listaDor;
	}
	
	private TreeMap<Integer, Integer> findOcorrenciaDor(String dataInicio, String dataFim){
		int v1Dor = 0;
		int v2Dor = 0;
		int v3Dor = 0;
		int v4Dor = 0;
		int v5Dor = 0;
		
		List<Pesquisa> list = PesquisaDao.getIntance().findByData(dataInicio, dataFim);
		for(Pesquisa result : list){
			// Levels outside 1 to 5 fall through the switch and are not counted.
			switch (result.getVlDor()){
			case 1:
				v1Dor++; break;
			case 2:
				v2Dor++; break;
			case 3:
				v3Dor++; break;
			case 4:
				v4Dor++; break;
			case 5:
				v5Dor++; break;
			}
		}

		TreeMap<Integer, Integer> dor = new TreeMap<Integer, Integer>();
		dor.put(1,v1Dor);
		dor.put(2,v2Dor);
		dor.put(3,v3Dor);
		dor.put(4,v4Dor);
		dor.put(5,v5Dor);
		
		return dor;
	}
	
	class ValueComparator implements Comparator<Integer> {

	    Map<Integer, Integer> base;
	    public ValueComparator (Map<Integer, Integer> base) { this.base = base; }

	    @Override
	    public int compare(Integer a, Integer b) {
	        // Never returns 0, so every level stays in the TreeMap even when counts tie; a
	        // later-inserted level goes ahead of an equal one, and since levels arrive 1 to 5,
	        // ties put the higher level first.
	        if(base.get(a) >= base.get(b))
	            return -1;
	        else 
	            return 1;
	    }
	}

}
