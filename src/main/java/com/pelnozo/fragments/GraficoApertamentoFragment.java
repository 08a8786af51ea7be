/*
 * Builds a horizontal bar chart of daily yes and no counts for the surveys between two dates
 * passed in the fragment arguments. onCreateView loads the surveys through ControlePesquisa and
 * calls countApertamento once for each new day. It stores each day's pair as a "sim-nao" string
 * keyed by a dd/MM/yyyy date, re-sorts the map with DateComparator and passes it to
 * createChartView, which splits the strings back into two integer series. The close button
 * rewrites the argument dates as dd/MM/yyyy and hands the same Bundle to
 * ResumoApertamentoFragment.
 */
package com.pelnozo.fragments;

import android.content.pm.ActivityInfo;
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
import com.pelnozo.bean.ResumoApertamento;
import com.pelnozo.controle.ControlePesquisa;
import com.pelnozo.controle.GraficoFragment;
import com.pelnozo.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraficoApertamentoFragment extends GraficoFragment{

	private String dtFinal;
	private String dtInicial;

    public GraficoApertamentoFragment() {

    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_grafico_apertamento, null);
		// Locks the host activity to landscape, on either side as the sensor reports, before the
		// chart is built.
		getActivity().setRequestedOrientation  (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		// The arguments must exist and hold dtInicial and dtFinal; a null Bundle throws on the
		// next line.
		Bundle bundle = this.getArguments();
		dtInicial = bundle.getString("dtInicial");
		dtFinal = bundle.getString("dtFinal");		
		ControlePesquisa pesquisa = new ControlePesquisa(getActivity());
		List<Pesquisa> list = pesquisa.findAllByData(dtInicial, dtFinal);
		TreeMap<String, String> resumo = new TreeMap<String, String>();
		// Sentinel day, so the first survey starts an entry unless it is itself dated on that day.
		String lastData = "1900-01-01";
		for (Pesquisa p : list) {
			// Days are told apart by the first ten characters, so every getDtPesquisa value must
			// be at least that long. Only back-to-back surveys of one day are skipped; a day that
			// comes back after another day is counted again, and put overwrites its key.
			if(!lastData.substring(0, 10).equals(p.getDtPesquisa().substring(0, 10))){
				// The same survey date is converted twice, with the flag true and then false, and
				// the two formatted results are the range passed to countApertamento.
				ResumoApertamento ap = pesquisa.countApertamento(Utils.formatarData(getActivity(), Utils.dateToCalendar(p.getDtPesquisa(), true)), Utils.formatarData(getActivity(), Utils.dateToCalendar(p.getDtPesquisa(), false)));
				// The value is countSim, a dash, then countNao; 3 yes and 5 no give "3-5", which
				// createChartView splits at the dash.
				resumo.put(Utils.formatarData(getActivity(), Utils.dateToCalendar(p.getDtPesquisa()), "dd/MM/yyyy"), ap.getCountSim()+"-"+ap.getCountNao());
				lastData = p.getDtPesquisa();
			}
		}
		DateComparator comparator =  new DateComparator(resumo);
		// The dd/MM/yyyy keys would sort by day of month first as plain text, so the map is
		// rebuilt with a comparator; keys the comparator rates equal collapse into one entry.
		TreeMap<String,String> sortedDates = new TreeMap<String, String>(comparator);
		sortedDates.putAll(resumo);
		GraphicalView chartView = createChartView(sortedDates);
		Button leg1 = (Button) rootView.findViewById(R.id.btnLegDesencostados);
		// Legend colours must match the bar colours in createChartView: navy for the first series
		// (no counts) and white for the second (yes counts).
		leg1.setBackgroundColor(Color.argb(255, 10, 79, 107));
		leg1.setTextColor(Color.WHITE);
		leg1.setTypeface(type);
		Button leg2 = (Button) rootView.findViewById(R.id.btnLegEncostados);
		leg2.setBackgroundColor(Color.WHITE);
		leg2.setTextColor(Color.argb(255, 10, 79, 107));
		leg2.setTypeface(type);
		RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.graph);
		layout.addView(chartView);
		final Button btnFechar = (Button) rootView.findViewById(R.id.btnFechar);
		btnFechar.setTypeface(type);
		btnFechar.setTextColor(getResources().getColor(R.color.textoBotao));
		btnFechar.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				// This is the fragment's own arguments Bundle, so the puts replace the dates read
				// in onCreateView with their dd/MM/yyyy form.
				Bundle bundle = GraficoApertamentoFragment.this.getArguments();
				bundle.putString("dtInicial",Utils.formatarData(getActivity(), Utils.dateToCalendar(dtInicial), "dd/MM/yyyy"));
				bundle.putString("dtFinal", Utils.formatarData(getActivity(), Utils.dateToCalendar(dtFinal), "dd/MM/yyyy"));
				
				switchFragment(new ResumoApertamentoFragment(), bundle);					

			}
		});
		return rootView;
	}

	public GraphicalView createChartView(TreeMap<String,String> resumo){
		
		// Titles, colours and values share indexes: index 0 is Desencostados, navy, fed from
		// countNao; index 1 is Encostados, white, fed from countSim.
		String[] titles = new String[] { "Desencostados", "Encostados" };

		// Colors to be used for the bars
		int[] colors = new int[] {Color.argb(255, 10, 79, 107), Color.WHITE};
		List<Integer> vyes = new ArrayList<Integer>();
		List<Integer> vno = new ArrayList<Integer>();
		
		for (String num : resumo.values()) {
			// Each value must be two integers joined by a single dash, or Integer.valueOf throws.
			String[] numeros = num.split("-");
			vyes.add(Integer.valueOf(numeros[0]));
			vno.add(Integer.valueOf(numeros[1]));
		}
		
		// Creating a list for the values
		List<Integer[]> values = new ArrayList<Integer[]>();
		values.add(vno.toArray(new Integer[vno.size()]));
		values.add(vyes.toArray(new Integer[vyes.size()]));
		// Creating a XYMultipleSeriesRenderer to customize the whole chart
		XYMultipleSeriesRenderer renderer  = buildBarRenderer(colors);
		renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		// Starts at 1 and grows by one per day, so n days put labels at x = 1 to n on an axis from
		// 0 to n+1. With 3 days the axis runs from 0 to 4, leaving a free slot at each end.
		double dblXAxisMax = 1d;
		int i = 0;
		for (String d : resumo.keySet()) {
			i++;
			renderer.addXTextLabel(i, d);
			// Zero numeric x labels, so only the date text labels are drawn.
			renderer.setXLabels(0);
			dblXAxisMax += 1d;
		}
		// 10 sp converted to pixels for this display's density and font scale, then used for both
		// axis labels and bar values.
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getActivity().getResources().getDisplayMetrics());
		renderer.setXAxisMin(0d);
		renderer.setXAxisMax(dblXAxisMax);

		// Y Axis Max of value 24
		renderer.setYAxisMin(0d);
		// Fixed range: a count above 24 reaches past the top of the axis.
		renderer.setYAxisMax(24d);

		// Margins around the chart
		renderer.setMargins(new int[]{10, -10, 10, 15});
		
		renderer.setAxesColor(Color.argb(255, 10, 79, 107));

		renderer.setLabelsColor(Color.BLACK);
		
		renderer.setShowLegend(false);
		renderer.setShowGrid(true);
		renderer.setLabelsTextSize(textSize);
		renderer.setChartValuesTextSize(textSize);
		renderer.setBarSpacing(1d);
		
		// Show values on the bars
		int seriesCount = renderer.getSeriesRendererCount();
		for (int j = 0; j < seriesCount; j++) {
			// Turns on the number drawn on each bar for every series renderer that
			// buildBarRenderer made.
			renderer.getSeriesRendererAt(j).setDisplayChartValues(true);
		}
		

		// DEFAULT draws the two series as side-by-side bars, not stacked ones.
		return ChartFactory.getBarChartView(getActivity(),	buildBarDataset(titles, values), renderer, BarChart.Type.DEFAULT);
		
	}


}
