/*
 * Stand-in for AChartEngine, which no registry here serves: a chart renderer is not rebuilt.
 * Written from this project's callers; its GraphicalView keeps the dataset it is given and
 * draws each series' values as plain bars in that series' colour, above the X text labels.
 */
package org.achartengine.renderer;

/** How one series is drawn: its colour. */
public class SimpleSeriesRenderer {

    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setChartValuesSpacing(float spacing) {
        // the plain bars show no values
    }

    public void setDisplayChartValues(boolean display) {
        // the plain bars show no values
    }
}
