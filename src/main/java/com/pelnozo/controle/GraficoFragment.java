package com.pelnozo.controle;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import com.pelnozo.util.Utils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Classe Base dos Fragments de grafico do App
 * eh necessaria pra utlizacao de metodos que
 * nao serao utilizados por todas as telas
 */
public class GraficoFragment extends PelnozoFragment {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Chart screens are forced to landscape, in either direction the sensor reports.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	}
	
	/**
	 * Builder do grafico de barras empilhadas
	 * @param nomesSeries		Nome de todas as séries
	 * @param valoresGrupo		Valores de cada série, na mesma ordem dos nomes
	 * @return
	 */
	protected XYMultipleSeriesDataset buildBarDataset(String[] nomesSeries, List<Integer[]> valoresGrupo) {
		
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		
		// valoresGrupo needs one array per series name, in the same order; fewer arrays throws
		// IndexOutOfBoundsException, and extra ones are ignored.
		for(int z = 0, length = nomesSeries.length; z < length; z++){
			CategorySeries serie = new CategorySeries(nomesSeries[z]);
			
			Integer valores[] = valoresGrupo.get(z);
			for(Integer i: valores)
			    serie.add(i);
			
			dataset.addSeries(serie.toXYSeries());
		}
		
		return dataset;
	}

	
	/**
	 * Builder do renderizador do grafico, 
	 * utilizado tanto pro grafico em barras empilhadas qunto pro grafico de linhas
	 * @param cores	  		Cores de acordo com cada série(série1 = cor1, série2 = cor 2, etc)
	 * @return
	 */
	protected XYMultipleSeriesRenderer buildBarRenderer(int[] cores) {
		// Margins use alpha 0, so they are fully transparent.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
	    renderer.setMarginsColor(Color.argb(0, 1,1,1)); //Cor de fundo dos eixos
		
		renderer.setXLabelsColor(Color.WHITE); 
		renderer.setYLabelsColor(0, Color.WHITE); 
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.TRANSPARENT);
		// Only horizontal panning is allowed, and zoom is off on both axes.
		renderer.setPanEnabled(true, false);
		renderer.setZoomEnabled(false, false);
	    
	    // One series renderer per color, matched by position to the dataset series.
	    for (int k : cores) {
	      SimpleSeriesRenderer r = new SimpleSeriesRenderer();
	      r.setColor(k);
	      r.setChartValuesSpacing(15);
	      renderer.addSeriesRenderer(r);
	    }
	    renderer.setYLabelsAlign(Paint.Align.LEFT);
	    renderer.setYLabelsPadding(-10);

	    return renderer;
	}
	
	/**
	 * Orders date strings by the Calendar each one parses to, not by their text.
	 */
	public class DateComparator implements Comparator<String> {

        Map<String, String> base;
        public DateComparator (Map<String, String> base) { this.base = base; }

        @Override
        public int compare(String a, String b) {
        	return Utils.dateToCalendar(a).compareTo(Utils.dateToCalendar(b));
        }
    }
}
