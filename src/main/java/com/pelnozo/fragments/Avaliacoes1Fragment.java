/*
 * Asks one yes/no question and starts a new survey record from the answer. Either button creates a
 * Pesquisa and stores 1 for yes or 0 for no in vlEstavaApertado. It stamps the record with the
 * current time formatted by Utils.formatarData, saves it, and passes it as a Serializable to
 * Avaliacoes2Fragment, which adds the pain rating. Saving happens before navigation, so the answer
 * is stored even if the second step is never completed.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.pelnozo.R;
import com.pelnozo.bean.Pesquisa;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.util.Utils;
import com.pelnozo.views.FragmentChangeActivity;

import java.util.Calendar;

public class Avaliacoes1Fragment extends PelnozoFragment {

    /**
     * Holds the record made by the last button press; each press replaces it with a new object.
     */
    protected Pesquisa pesquisa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_avaliacoes1, null);

        TextView nmDentesEncostados = (TextView) v.findViewById(R.id.nmDentesEncostados);
        nmDentesEncostados.setTypeface(type);

        Button btnSim = (Button) v.findViewById(R.id.btnSim);
        btnSim.setTypeface(type);
        btnSim.setTextColor(getResources().getColor(R.color.textoBotao));
        btnSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pesquisa = new Pesquisa();
                pesquisa.setVlEstavaApertado(1);
                // Calendar.getInstance() gives the current moment in the default time zone and
                // locale.
                pesquisa.setDtPesquisa(Utils.formatarData(getActivity(), Calendar.getInstance()));
                pesquisa.save();

                Bundle b = new Bundle();
                // Avaliacoes2Fragment reads the record back under this same key, pesquisa.
                b.putSerializable("pesquisa", pesquisa);
                switchFragment(new Avaliacoes2Fragment(), b);
            }
        });

        Button btnNao = (Button) v.findViewById(R.id.btnNao);
        btnNao.setTypeface(type);
        btnNao.setTextColor(getResources().getColor(R.color.textoBotao));
        btnNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pesquisa = new Pesquisa();
                // Same steps as the yes button, differing only in the stored value 0.
                pesquisa.setVlEstavaApertado(0);
                pesquisa.setDtPesquisa(Utils.formatarData(getActivity(), Calendar.getInstance()));
                pesquisa.save();

                Bundle b = new Bundle();
                b.putSerializable("pesquisa", pesquisa);
                switchFragment(new Avaliacoes2Fragment(), b);
            }
        });

        v.findViewById(R.id.btnMenuLateralAvaliacoes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static field on FragmentChangeActivity is read only when this button is
                // pressed.
                FragmentChangeActivity.sm.toggle();
            }
        });

        /**
         * Ao clicar no botâo de ajuda
         */
        AppCompatImageButton btnDicasHelp = (AppCompatImageButton) v.findViewById(R.id.btnDicasHelp);
        btnDicasHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the evaluation help layout, with the third argument true.
                Utils.help(getActivity(), R.layout.custom_dialog_help_avaliacoes, true);
            }
        });

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
