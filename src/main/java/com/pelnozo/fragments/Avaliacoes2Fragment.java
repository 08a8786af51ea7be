/*
 * Second survey step. Five image buttons record a pain rating from 1 to 5 on the Pesquisa handed
 * over by Avaliacoes1Fragment, save it and move to AvaliacoesProntoFragment. The record comes from
 * the arguments under the key pesquisa, so this fragment must be opened with that Bundle. Each
 * button follows the same steps, differing only in the value given to setVlDor.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.pelnozo.R;
import com.pelnozo.bean.Pesquisa;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.views.FragmentChangeActivity;

public class Avaliacoes2Fragment extends PelnozoFragment {

    /**
     * The record deserialized from the arguments in onCreateView. It is null when the key is
     * absent, a case each click handler covers.
     */
    protected Pesquisa pesquisa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_avaliacoes2, null);

        TextView nmComoEstaDor = (TextView) v.findViewById(R.id.nmComoEstaDor);
        nmComoEstaDor.setTypeface(type);

        // Read after inflating and before any listener is attached, so every handler sees the
        // record set here.
        pesquisa = (Pesquisa) getArguments().getSerializable("pesquisa");

        TextView tvDor1 = (TextView) v.findViewById(R.id.tvDor1);
        tvDor1.setTypeface(type);

        AppCompatImageButton btnDor1 = (AppCompatImageButton) v.findViewById(R.id.btnDor1);
        btnDor1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no incoming record a fresh Pesquisa is created. Only vlDor is set on it,
                // with no date or vlEstavaApertado from the first step.
                if (pesquisa == null) {
                    pesquisa = new Pesquisa();
                }

                // setVlDor receives the button's position, from 1 for btnDor1 up to 5 for btnDor5.
                pesquisa.setVlDor(1);
                // Saved before switching, so the rating is stored whatever happens on the next
                // screen.
                pesquisa.save();

                // No Bundle is passed, since the closing screen reads no arguments.
                switchFragment(new AvaliacoesProntoFragment());
            }
        });

        TextView tvDor2 = (TextView) v.findViewById(R.id.tvDor2);
        tvDor2.setTypeface(type);

        AppCompatImageButton btnDor2 = (AppCompatImageButton) v.findViewById(R.id.btnDor2);
        btnDor2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pesquisa == null) {
                    pesquisa = new Pesquisa();
                }

                pesquisa.setVlDor(2);
                pesquisa.save();

                switchFragment(new AvaliacoesProntoFragment());
            }
        });

        TextView tvDor3 = (TextView) v.findViewById(R.id.tvDor3);
        tvDor3.setTypeface(type);

        AppCompatImageButton btnDor3 = (AppCompatImageButton) v.findViewById(R.id.btnDor3);
        btnDor3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pesquisa == null) {
                    pesquisa = new Pesquisa();
                }

                pesquisa.setVlDor(3);
                pesquisa.save();

                switchFragment(new AvaliacoesProntoFragment());
            }
        });

        TextView tvDor4 = (TextView) v.findViewById(R.id.tvDor4);
        tvDor4.setTypeface(type);

        AppCompatImageButton btnDor4 = (AppCompatImageButton) v.findViewById(R.id.btnDor4);
        btnDor4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pesquisa == null) {
                    pesquisa = new Pesquisa();
                }

                pesquisa.setVlDor(4);
                pesquisa.save();

                switchFragment(new AvaliacoesProntoFragment());
            }
        });

        TextView tvDor5 = (TextView) v.findViewById(R.id.tvDor5);
        tvDor5.setTypeface(type);

        AppCompatImageButton btnDor5 = (AppCompatImageButton) v.findViewById(R.id.btnDor5);
        btnDor5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pesquisa == null) {
                    pesquisa = new Pesquisa();
                }

                pesquisa.setVlDor(5);
                pesquisa.save();

                switchFragment(new AvaliacoesProntoFragment());
            }
        });

        v.findViewById(R.id.btnMenuLateralAvaliacoes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static field on FragmentChangeActivity is read at click time, not when the
                // view is built.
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
