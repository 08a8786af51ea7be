/*
 * Stacks a + button, a centred text and a - button vertically. Each button moves the value by one
 * through setCurrent, which wraps the value into the range and refreshes the text. setRange and
 * setFormatter also go through setCurrent, so the text shows the formatted current value.
 */
package com.pelnozo.numberpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Seletor de numero: os botoes + e - mudam o valor atual dentro da faixa,
 * voltando ao inicio depois do fim (e ao fim antes do inicio).
 */
public class NumberPicker extends LinearLayout {

	public interface Formatter {
		String toString(int value);
	}

	private final TextView text;
	private int start;
	private int end;
	private int current;
	private Formatter formatter;

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);

		Button increment = new Button(context);
		increment.setText("+");
		increment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCurrent(current + 1);
			}
		});

		text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.WHITE);
		text.setTextSize(24);

		Button decrement = new Button(context);
		decrement.setText("-");
		decrement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCurrent(current - 1);
			}
		});

		addView(increment);
		addView(text);
		addView(decrement);
	}

	/**
	 * current starts at 0, so a range without 0, such as 1 to 12, moves it to end (12) here.
	 */
	public void setRange(int start, int end) {
		this.start = start;
		this.end = end;
		setCurrent(current);
	}

	/**
	 * Wraps instead of clamping: with range 1 to 12, 13 becomes 1 and 0 becomes 12; any value
	 * above end becomes start, however far past it.
	 */
	public void setCurrent(int current) {
		if (current > end) {
			current = start;
		} else if (current < start) {
			current = end;
		}
		this.current = current;
		text.setText(formatter == null ? String.valueOf(current) : formatter.toString(current));
	}

	public int getCurrent() {
		return current;
	}

	public void setFormatter(Formatter formatter) {
		this.formatter = formatter;
		setCurrent(current);
	}
}
