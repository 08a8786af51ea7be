/*
 * Fills each list row with one Pesquisa: the time of its date, yes or no for its apertado value,
 * and a pain label looked up from its pain level. A row handed back for reuse is filled again, so
 * every field is set on each call.
 */
package com.pelnozo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.bean.Pesquisa;
import com.pelnozo.util.Utils;

import java.util.List;

/**
 * Linhas do detalhe do dia: hora, se os dentes estavam encostados e o nivel de dor de cada avaliacao.
 */
public class DetalheDiaAdapter extends ArrayAdapter<Pesquisa> {

	/**
	 * Labels for pain levels 1 to 5 in order; level n uses index n - 1, so level 3 shows
	 * lblDoendo.
	 */
	private static final int[] NIVEIS_DOR = {R.string.lblSemDor, R.string.lblPoucaDor, R.string.lblDoendo,
			R.string.lblDoendoMuito, R.string.lblInsuportavel};

	private final int layout;

	public DetalheDiaAdapter(Context context, int layout, List<Pesquisa> pesquisas) {
		super(context, layout, pesquisas);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		Pesquisa pesquisa = getItem(position);

		TextView tvHora = (TextView) row.findViewById(R.id.tvHora);
		tvHora.setText(Utils.formatarData(getContext(), Utils.dateToCalendar(pesquisa.getDtPesquisa()), Utils.PATTERN_HORA));

		TextView tvEncostados = (TextView) row.findViewById(R.id.tvEncostados);
		// Only the value 1 shows lblSim; every other value shows lblNao.
		tvEncostados.setText(pesquisa.getVlEstavaApertado() == 1 ? R.string.lblSim : R.string.lblNao);

		// 0 quando a avaliacao nao chegou ao nivel de dor
		TextView tvNivelDor = (TextView) row.findViewById(R.id.tvNivelDor);
		int dor = pesquisa.getVlDor();
		tvNivelDor.setText(dor > 0 ? getContext().getString(NIVEIS_DOR[dor - 1]) : "");

		return row;
	}
}
