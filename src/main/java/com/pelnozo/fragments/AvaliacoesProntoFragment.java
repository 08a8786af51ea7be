/*
 * Shows the closing screen of the evaluation flow: three labels in the base fragment's typeface
 * and a side-menu button. It reads no arguments and saves nothing, and the menu button is the only
 * control it wires.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.views.FragmentChangeActivity;

public class AvaliacoesProntoFragment extends PelnozoFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_avaliacoes_pronto, null);

        TextView tvPronto = (TextView) v.findViewById(R.id.tvPronto);
        tvPronto.setTypeface(type);

        TextView tvObrigado = (TextView) v.findViewById(R.id.tvObrigado);
        tvObrigado.setTypeface(type);

        TextView tvAcompanheEstatisticas = (TextView) v.findViewById(R.id.tvAcompanheEstatisticas);
        tvAcompanheEstatisticas.setTypeface(type);

        // The static field on FragmentChangeActivity is read when the button is pressed, not while
        // the view is built.
        v.findViewById(R.id.btnMenuLateralAvaliacoes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentChangeActivity.sm.toggle();
            }
        });

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
