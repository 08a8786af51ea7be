/*
 * Stand-in for AChartEngine, which no registry here serves: a chart renderer is not rebuilt.
 * Written from this project's callers; its GraphicalView keeps the dataset it is given and
 * draws each series' values as plain bars in that series' colour, above the X text labels.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** A titled list of values, one a category. */
public class CategorySeries {

    private final String title;
    private final List<Double> values = new ArrayList<>();

    public CategorySeries(String title) {
        this.title = title;
    }

    public void add(double value) {
        values.add(value);
    }

    /** The values as points whose x is the category's place, counted from 1. */
    public XYSeries toXYSeries() {
        XYSeries series = new XYSeries(title);
        for (int i = 0; i < values.size(); i++) {
            series.add(i + 1, values.get(i));
        }
        return series;
    }
}
