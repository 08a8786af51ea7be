package com.pelnozo.fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.pelnozo.R;

import java.util.Calendar;

/**
 * Dialogo para seleção de uma data, repassada ao listener informado.
 */

@SuppressLint("ValidFragment")
public class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	private int idDialog;
	private SelectDateFragmentListener listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyleCustom);
		// recriado pelo sistema: o listener e o id do dialogo vem do fragment alvo
		if (listener == null) {
			idDialog = getTargetRequestCode();
			// The target fragment must implement SelectDateFragmentListener, or this cast throws
			// ClassCastException.
			listener = (SelectDateFragmentListener) getTargetFragment();
		}
	}
	
	/**
	 * The system uses this constructor to recreate the dialog. onCreate then restores the state
	 * from the target fragment.
	 */
	public SelectDateFragment() {
	}

	public SelectDateFragment(int idDialog, SelectDateFragmentListener listener){
		this.idDialog = idDialog;
		this.listener = listener;
		// The listener must be a Fragment. Registering it as the target lets onCreate restore it
		// after recreation.
		setTargetFragment((Fragment) listener, idDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// mostrado como dialogo, o conteudo eh o do DatePickerDialog
		return getShowsDialog() ? null : inflater.inflate(R.layout.dialog_number_picker, container, false);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The picker opens on today's date.
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		return new DatePickerDialog(this.getActivity(), this, year, month, day);
	}
	
	//interface que recebe a data selecionada (mes de 1 a 12)
	public interface SelectDateFragmentListener{
		void populateSetDate(int idDialog, int ano, int mes, int dia);
	}
	
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker month is 0-based. Adding 1 gives 1 to 12, so March arrives as 2 and is passed
		// on as 3.
		listener.populateSetDate(idDialog, year, month + 1, day);
	}
}
