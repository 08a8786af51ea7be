/*
 * Stand-in for AChartEngine, which no registry here serves: a chart renderer is not rebuilt.
 * Written from this project's callers; its GraphicalView keeps the dataset it is given and
 * draws each series' values as plain bars in that series' colour, above the X text labels.
 */
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        DEFAULT
    }
}
