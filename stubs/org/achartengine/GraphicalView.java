/*
 * Stand-in for AChartEngine, which no registry here serves: a chart renderer is not rebuilt.
 * Written from this project's callers; its GraphicalView keeps the dataset it is given and
 * draws each series' values as plain bars in that series' colour, above the X text labels.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** The chart's view: one group of bars at each x, a bar a series, its X text label below. */
public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return renderer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        paint.setTextSize(renderer.getLabelsTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        float bottom = getHeight() - 2 * renderer.getLabelsTextSize();
        double xRange = renderer.getXAxisMax() - renderer.getXAxisMin();
        double yRange = renderer.getYAxisMax() - renderer.getYAxisMin();
        if (xRange <= 0 || yRange <= 0) {
            return;
        }
        float unit = (float) (getWidth() / xRange);
        float barWidth = unit / (dataset.getSeriesCount() + 1);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            paint.setColor(renderer.getSeriesRendererAt(s).getColor());
            for (int i = 0; i < series.getItemCount(); i++) {
                float left = (float) ((series.getX(i) - renderer.getXAxisMin()) * unit) - unit / 2 + barWidth / 2 + s * barWidth;
                float top = bottom - (float) ((series.getY(i) - renderer.getYAxisMin()) / yRange * bottom);
                canvas.drawRect(left, Math.max(top, 0), left + barWidth, bottom, paint);
            }
        }
        paint.setColor(renderer.getLabelsColor());
        for (int i = 1; i < xRange; i++) {
            String label = renderer.getXTextLabel(renderer.getXAxisMin() + i);
            if (label != null) {
                canvas.drawText(label, (float) (i * unit), getHeight() - renderer.getLabelsTextSize() / 2, paint);
            }
        }
    }
}
