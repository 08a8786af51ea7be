/*
 * Lists the Pesquisa records between two dates and lets the user return to the summary screen they
 * came from. The dates and the origin flag arrive in the arguments. The list comes from
 * PesquisaDao.findByData and is shown through DetalheDiaAdapter. The back button rewrites both
 * dates as dd/MM/yyyy and picks ResumoDorFragment or ResumoApertamentoFragment from flOrigem.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.adapter.DetalheDiaAdapter;
import com.pelnozo.bean.Pesquisa;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.db.PesquisaDao;
import com.pelnozo.util.Constantes;
import com.pelnozo.util.Utils;

import java.util.List;

public class DetalheDiaRelatorioFragment extends PelnozoFragment {

    private String dtInicial;
    private String dtFinal;
    private String flOrigem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detalhe_dia, null);

        // All three keys are read from the arguments, so the caller must supply dtInicial, dtFinal
        // and flOrigem.
        Bundle params = getArguments();
        dtInicial = params.getString("dtInicial");
        dtFinal = params.getString("dtFinal");
        flOrigem = params.getString("flOrigem");

        TextView tvData = (TextView) v.findViewById(R.id.tvData);
        // The header shows only the start date, reparsed by Utils.dateToCalendar and reformatted
        // as dd/MM/yyyy.
        tvData.setText(Utils.formatarData(getActivity(), Utils.dateToCalendar(dtInicial), "dd/MM/yyyy"));
        tvData.setTypeface(type);

        ListView listDados = (ListView) v.findViewById(R.id.listDados);
        List<Pesquisa> data = PesquisaDao.getIntance().findByData(dtInicial, dtFinal);
        listDados.setAdapter(new DetalheDiaAdapter(getActivity(), R.layout.custom_row_detalhe_dia, data));

        Button btnVoltar = (Button) v.findViewById(R.id.btnVoltar);
        btnVoltar.setTypeface(type);
        btnVoltar.setTextColor(getResources().getColor(R.color.textoBotao));
        btnVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses this fragment's own arguments Bundle, so flOrigem and any other keys
                // travel back unchanged. The two dates are overwritten in the day/month/year
                // pattern that the date fields of ApertamentoFragment and DorFragment produce.
                Bundle b = getArguments();
                b.putString("dtInicial", Utils.formatarData(getActivity(), Utils.dateToCalendar(dtInicial), "dd/MM/yyyy"));
                b.putString("dtFinal", Utils.formatarData(getActivity(), Utils.dateToCalendar(dtFinal), "dd/MM/yyyy"));

                // Any value other than Constantes.ORIGEM_DOR goes to ResumoApertamentoFragment.
                if (flOrigem.equals(Constantes.ORIGEM_DOR)) {
                    switchFragment(new ResumoDorFragment(), b);
                } else {
                    switchFragment(new ResumoApertamentoFragment(), b);
                }
            }
        });

        return v;
    }

}
