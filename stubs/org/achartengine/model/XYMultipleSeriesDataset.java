/*
 * Stand-in for AChartEngine, which no registry here serves: a chart renderer is not rebuilt.
 * Written from this project's callers; its GraphicalView keeps the dataset it is given and
 * draws each series' values as plain bars in that series' colour, above the X text labels.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {

    private final List<XYSeries> series = new ArrayList<>();

    public void addSeries(XYSeries serie) {
        series.add(serie);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
