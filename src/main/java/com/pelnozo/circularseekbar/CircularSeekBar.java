/*
 * Draws a ring with a knob on the selected step and that step's value in the middle, and picks the
 * step from the angle of each touch. The ring is split into as many equal arcs as the value array
 * has entries. The setters and touches change selectedStep, then call invalidate so onDraw
 * repaints.
 */
package com.pelnozo.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar circular: o circulo eh dividido em um passo para cada valor do array,
 * e o usuario arrasta o dedo em volta dele para escolher um passo.
 */
public class CircularSeekBar extends View {

	public interface Formatter {
		String format(double value);
	}

	/**
	 * Holds one value to start, so getSelectedValue and onDraw have a step 0 before setValueArray
	 * is called.
	 */
	private double[] valueArray = {0};
	private int selectedStep = 0;
	private Formatter formatter;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setValueArray(double[] valueArray) {
		this.valueArray = valueArray;
		selectedStep = 0;
		invalidate();
	}

	/**
	 * Takes the first index whose value equals the given one exactly; when none matches, the step
	 * stays as it was.
	 */
	public void setSelectedStepForValue(double value) {
		for (int i = 0; i < valueArray.length; i++) {
			if (valueArray[i] == value) {
				selectedStep = i;
				break;
			}
		}
		invalidate();
	}

	public void setFormatter(Formatter formatter) {
		this.formatter = formatter;
		invalidate();
	}

	public double getSelectedValue() {
		return valueArray[selectedStep];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// angulo do toque em graus, a partir do topo do circulo, no sentido horario
		double angulo = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
		if (angulo < 0) {
			angulo += 360;
		}
		// Maps the angle to an arc: with 4 values, 100 degrees gives 100 * 4 / 360 = 1.1, so step
		// 1; min keeps an angle at the 360 edge from passing the last index.
		selectedStep = Math.min((int) (angulo * valueArray.length / 360), valueArray.length - 1);
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float raio = Math.min(cx, cy) * 0.8f;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(raio / 8);
		paint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, raio, paint);

		// Puts the knob in the middle of its arc: step 1 of 4 sits at 135 degrees.
		double angulo = Math.toRadians(360.0 * (selectedStep + 0.5) / valueArray.length);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx + raio * (float) Math.sin(angulo), cy - raio * (float) Math.cos(angulo), raio / 6, paint);

		String texto = formatter == null ? String.valueOf(getSelectedValue()) : formatter.format(getSelectedValue());
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(raio / 3);
		canvas.drawText(texto, cx, cy + raio / 9, paint);
	}
}
