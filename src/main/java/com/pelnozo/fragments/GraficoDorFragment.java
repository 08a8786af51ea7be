/*
 * Shows, per day, how often each of five pain levels was recorded in the surveys between the two
 * argument dates, as a grouped horizontal bar chart. onCreateView walks the surveys and, for each
 * new day, fetches that day's ResumoDor list through findAllOcorrenciaDor, keyed by a dd/MM/yyyy
 * date. The map is re-sorted by the nested DateComparator and passed to createChartView, which
 * splits the lists into one series per pain id. A legend panel starts hidden and its button
 * toggles it. The close button rewrites the argument dates and opens ResumoDorFragment with the
 * same Bundle.
 */
package com.pelnozo.fragments;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelnozo.R;
import com.pelnozo.bean.Pesquisa;
import com.pelnozo.bean.ResumoDor;
import com.pelnozo.controle.ControlePesquisa;
import com.pelnozo.controle.GraficoFragment;
import com.pelnozo.util.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraficoDorFragment extends GraficoFragment {

	private String dtFinal;
	private String dtInicial;
	
	public GraficoDorFragment() {

    }

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_grafico_dor, null);
		// Needs an arguments Bundle holding dtInicial and dtFinal; a null Bundle throws on the
		// next line.
		Bundle bundle = this.getArguments();
		dtInicial = bundle.getString("dtInicial");
		dtFinal = bundle.getString("dtFinal");		
		ControlePesquisa pesquisa = new ControlePesquisa(getActivity());
		List<Pesquisa> list = pesquisa.findAllByData(dtInicial, dtFinal);
		TreeMap<String, List<ResumoDor>> resumo = new TreeMap<String, List<ResumoDor>>();
		// Sentinel day, so the first survey opens an entry unless it falls on that very day.
		String lastData = "1900-01-01";
		for (Pesquisa p : list) {
			// Compares only the first ten characters of each date. Just back-to-back surveys of
			// one day are skipped; a day that reappears later is fetched again and replaces its
			// entry.
			if(!lastData.substring(0, 10).equals(p.getDtPesquisa().substring(0, 10))){
				// The survey date is formatted twice, with the flag true and then false, to give
				// the range passed to findAllOcorrenciaDor.
				List<ResumoDor> ap = pesquisa.findAllOcorrenciaDor(Utils.formatarData(getActivity(), Utils.dateToCalendar(p.getDtPesquisa(), true)), Utils.formatarData(getActivity(), Utils.dateToCalendar(p.getDtPesquisa(), false)));
				resumo.put(Utils.formatarData(getActivity(), Utils.dateToCalendar(p.getDtPesquisa()), "dd/MM/yyyy"), ap);
				lastData = p.getDtPesquisa();
			}
		}
		// Reorders the dd/MM/yyyy keys by parsed date; as plain text, the day of month would lead.
		DateComparator comparator =  new DateComparator(resumo);
		TreeMap<String,List<ResumoDor>> sortedDates = new TreeMap<String, List<ResumoDor>>(comparator);
		sortedDates.putAll(resumo);
		GraphicalView chartView = createChartView(sortedDates);
		final RelativeLayout layoutLegenda = (RelativeLayout) rootView.findViewById(R.id.rlLegenda);
		// The legend starts hidden; only the button below shows it.
		layoutLegenda.setVisibility(View.GONE);
		
		final Button btnLegenda = (Button) rootView.findViewById(R.id.btnLegenda);
		btnLegenda.setTypeface(type);
		btnLegenda.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Toggles between VISIBLE and GONE; GONE also frees the panel's space in the
				// layout.
				if(layoutLegenda.getVisibility() == View.VISIBLE){
					layoutLegenda.setVisibility(View.GONE); 
				}else{
					layoutLegenda.setVisibility(View.VISIBLE);
				}
			}
		});

		RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.graph);
		layout.addView(chartView);
		final Button btnFechar = (Button) rootView.findViewById(R.id.btnFechar);
		btnFechar.setTypeface(type);
		btnFechar.setTextColor(getResources().getColor(R.color.textoBotao));
		btnFechar.setOnClickListener(new View.OnClickListener() {			

			@Override
			public void onClick(View v) {
				
				// Same arguments Bundle as this fragment's, so its dates are overwritten in
				// dd/MM/yyyy form before being passed on.
				Bundle bundle = GraficoDorFragment.this.getArguments();
				bundle.putString("dtInicial",Utils.formatarData(getActivity(), Utils.dateToCalendar(dtInicial), "dd/MM/yyyy"));
				bundle.putString("dtFinal", Utils.formatarData(getActivity(), Utils.dateToCalendar(dtFinal), "dd/MM/yyyy"));
				
				switchFragment(new ResumoDorFragment(), bundle);					

			}
		});
		return rootView;
	}

	public GraphicalView createChartView(TreeMap<String,List<ResumoDor>> resumo){
		
		// Index order links titles, colours and the value lists added below: id 1 maps to index 0
		// and so on up to id 5 at index 4. Each list is filled by one case of the switch.
		String[] titles = new String[] {"Sem dor", "Pouca Dor", "Doendo", "Doendo um pouco", "Doendo muito"};

		// Colors to be used for the bars
		int[] colors = new int[] {Color.argb(255, 33, 170, 238), Color.argb(255, 49, 215, 119), Color.argb(255, 223, 218, 98), Color.argb(255, 231, 141, 55), Color.argb(255, 223, 59, 37) };
		List<Integer> vsemdor = new ArrayList<Integer>();
		List<Integer> vpoucador = new ArrayList<Integer>();
		List<Integer> vdoendo = new ArrayList<Integer>();
		List<Integer> vdoendomuito = new ArrayList<Integer>();
		List<Integer> vdoendoumpouco = new ArrayList<Integer>();
		// Each series list gains one entry per matching record, so a bar sits under its own date
		// label only when every day's list holds each id from 1 to 5 exactly once. Ids outside 1
		// to 5 match no case and are left out.
		for (List<ResumoDor> lResumo : resumo.values()) {
			
			for (ResumoDor rd : lResumo) {
				switch (rd.getId()) {
				case 1:
					vsemdor.add(rd.getQtde());
					break;
				case 2 :
					vpoucador.add(rd.getQtde());
					break;
				case 3: 
					vdoendo.add(rd.getQtde());
					break;
				case 4:
					vdoendoumpouco.add(rd.getQtde());
					break;
				case 5:
					vdoendomuito.add(rd.getQtde());
					break;
				}
			}
			
		}
		
		// Creating a list for the values
		List<Integer[]> values = new ArrayList<Integer[]>();
		values.add(vsemdor.toArray(new Integer[vsemdor.size()]));
		values.add(vpoucador.toArray(new Integer[vpoucador.size()]));
		values.add(vdoendo.toArray(new Integer[vdoendo.size()]));
		values.add(vdoendoumpouco.toArray(new Integer[vdoendoumpouco.size()]));
		values.add(vdoendomuito.toArray(new Integer[vdoendomuito.size()]));
		// Creating a XYMultipleSeriesRenderer to customize the whole chart
		XYMultipleSeriesRenderer renderer= buildBarRenderer(colors);
		renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		// The axis runs from 0 to the number of days plus 1, with labels at 1 up to the number of
		// days; two days put labels at 1 and 2 on an axis from 0 to 3.
		double dblXAxisMax = 1d;
		int i = 0;
		for (String d : resumo.keySet()) {
			i++;
			renderer.addXTextLabel(i, d);
			// No numeric x labels, leaving only the date text.
			renderer.setXLabels(0);
			dblXAxisMax += 1d;
		}
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getActivity().getResources().getDisplayMetrics());
		renderer.setXAxisMin(0d);
		renderer.setXAxisMax(dblXAxisMax);

		// Y Axis Max of value 24
		renderer.setYAxisMin(0d);
		// Fixed at 24; a larger count for one level draws past the top.
		renderer.setYAxisMax(24d);

		// Margins around the chart
		renderer.setMargins(new int[]{10, -10, 10, 15});
		
		renderer.setAxesColor(Color.argb(255, 10, 79, 107));

		renderer.setLabelsColor(Color.BLACK);
		
		// The chart draws no legend of its own.
		renderer.setShowLegend(false);
		renderer.setShowGrid(true);
		renderer.setLabelsTextSize(textSize);
		renderer.setChartValuesTextSize(textSize);
		renderer.setBarSpacing(1d);
		
		// Show values on the bars
		int seriesCount = renderer.getSeriesRendererCount();
		// Enables the numbers drawn on the bars for each series renderer.
		for (int j = 0; j < seriesCount; j++) {
			renderer.getSeriesRendererAt(j).setDisplayChartValues(true);
		}
		

		return ChartFactory.getBarChartView(getActivity(),	buildBarDataset(titles, values), renderer, BarChart.Type.DEFAULT);
		
	}
	
	/**
	 * Orders keys by time: both strings are parsed with Utils.dateToCalendar and the Calendars are
	 * compared, and two keys at the same instant count as one key in the TreeMap.
	 */
	protected class DateComparator implements Comparator<String> {

		Map<String, List<ResumoDor>> base;
		public DateComparator(Map<String,  List<ResumoDor>> base) {
			this.base = base;
		}

		@Override
		public int compare(String a, String b) {
			return Utils.dateToCalendar(a).compareTo(Utils.dateToCalendar(b));
		}
	}
}
