/*
 * Stand-in for AChartEngine, which no registry here serves: a chart renderer is not rebuilt.
 * Written from this project's callers; its GraphicalView keeps the dataset it is given and
 * draws each series' values as plain bars in that series' colour, above the X text labels.
 */
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    public static GraphicalView getBarChartView(Context context, XYMultipleSeriesDataset dataset,
            XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        return new GraphicalView(context, dataset, renderer);
    }
}
