/*
 * Validates EditText fields. Each validate method returns true when the field passes; otherwise it
 * sets errorMessage on the field and moves focus to it. listenerTextWatcher clears that error once
 * the user types again. A view that is not an EditText always fails, without any error being
 * shown.
 */
package com.pelnozo.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Validator {

	/**
	 * Both null text and empty text fail.
	 */
	public static boolean validateNotNull(View view, String errorMessage) {

		if(view instanceof EditText) {
			
			EditText editText = ((EditText) view);
			Editable s = editText.getText();
			
			if(s != null && !TextUtils.isEmpty(s.toString())) {
				return true;
			}
			
			editText.setError(errorMessage);
			editText.setFocusable(true);
			editText.requestFocus();
		}
		
		return false;
	}

	/**
	 * Empty text fails, as does text that the pattern cannot parse.
	 */
	public static boolean validateDateFormat(View view, String pattern, String errorMessage) {

		if(view instanceof EditText) {
			
			EditText editText = ((EditText) view);
			Editable s = editText.getText();
			
			if(s != null) {
				
				String text = s.toString();
				
				if(!TextUtils.isEmpty(text)) {
					
					SimpleDateFormat format = new SimpleDateFormat(pattern);
					// Non-lenient parsing rejects values out of range, such as month 13, instead
					// of rolling them into the next year.
					format.setLenient(false);
					
					try {
						format.parse(text);
						return true;
					}catch(ParseException e) {}
				}
			}
			
			editText.setError(errorMessage);
			editText.setFocusable(true);
			editText.requestFocus();
		}

		return false;
	}
	
	/**
	 * The watcher only reads the given field, so the caller must register it on that same
	 * EditText.
	 */
	public static TextWatcher listenerTextWatcher(final EditText edittext) {

		return new TextWatcher() {
		
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// The error is cleared only while text is present; deleting everything leaves any
				// existing error in place.
				if(s != null && s.length() > 0) {
					if(edittext.getError() != null) {
						edittext.setError(null);	
					}
				}
			}
		};
	}
}
