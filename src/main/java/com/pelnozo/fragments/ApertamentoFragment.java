/*
 * Lets the user choose a start and end date, then opens ResumoApertamentoFragment for that period.
 * Tapping a date field opens a SelectDateFragment. The dialog reports back through
 * populateSetDate, which rewrites the field it was opened from. The integer tag on each field is
 * the only link between a tap and the field that receives the chosen date. Generating the report
 * hands the fields' current text onward in a Bundle.
 */
package com.pelnozo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.pelnozo.R;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.util.Utils;
import com.pelnozo.views.FragmentChangeActivity;

public class ApertamentoFragment extends PelnozoFragment implements SelectDateFragment.SelectDateFragmentListener {

    private EditText dtInicial;
    private EditText dtFinal;

    /**
     * Each value is stored as a date field's tag, passed to SelectDateFragment and returned as
     * idDialog. populateSetDate treats any value other than ID_DIALOG_DT_INICIAL as the end date.
     */
    private final int ID_DIALOG_DT_INICIAL = 1;
    private final int ID_DIALOG_DT_FINAL = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_apertamento, null);

        TextView tvRelatorio = (TextView) v.findViewById(R.id.tvRelatorio);
        tvRelatorio.setTypeface(type);
        tvRelatorio.setTextColor(getResources().getColor(R.color.textoVcSabia));

        TextView tvDor = (TextView) v.findViewById(R.id.tvDor);
        tvDor.setTypeface(type);
        tvDor.setTextColor(getResources().getColor(R.color.textoVcSabia));

        TextView tvSelecionarPeriodo = (TextView) v.findViewById(R.id.tvSelecionarPeriodo);
        tvSelecionarPeriodo.setTypeface(type);
        tvSelecionarPeriodo.setTextColor(getResources().getColor(android.R.color.white));

        TextView tvDica = (TextView) v.findViewById(R.id.tvDica);
        tvDica.setTypeface(type);
        tvDica.setTextColor(getResources().getColor(R.color.textoLabel));

        TextView tvDataInicial = (TextView) v.findViewById(R.id.tvDataInicial);
        tvDataInicial.setTypeface(type);
        tvDataInicial.setTextColor(getResources().getColor(R.color.textoLabel));

        TextView tvDataFinal = (TextView) v.findViewById(R.id.tvDataFinal);
        tvDataFinal.setTypeface(type);
        tvDataFinal.setTextColor(getResources().getColor(R.color.textoLabel));

        // Kept in fields because populateSetDate and the generate button use them after
        // onCreateView returns.
        dtInicial = (EditText) v.findViewById(R.id.dtInicial);
        dtInicial.setTypeface(type);
        dtInicial.setTextColor(getResources().getColor(android.R.color.white));
        // Both ends start with the same getDtAtual text until the user picks a date.
        dtInicial.setText(getDtAtual());

        dtFinal = (EditText) v.findViewById(R.id.dtFinal);
        dtFinal.setTypeface(type);
        dtFinal.setTextColor(getResources().getColor(android.R.color.white));
        dtFinal.setText(getDtAtual());

        // setTag autoboxes the id to an Integer. The listener receives the tapped field as v,
        // which is how selectDate finds the id.
        dtInicial.setTag(ID_DIALOG_DT_INICIAL);
        dtInicial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(v);
            }
        });

        dtFinal.setTag(ID_DIALOG_DT_FINAL);
        dtFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(v);
            }
        });

        Button btnGerar = (Button) v.findViewById(R.id.btnGerar);
        btnGerar.setTypeface(type);
        btnGerar.setTextColor(getResources().getColor(R.color.textoBotao));
        btnGerar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The period is forwarded as raw text under dtInicial and dtFinal, in whatever
                // form getDtAtual or populateSetDate last wrote.
                bundle.putString("dtInicial", dtInicial.getText().toString());
                bundle.putString("dtFinal", dtFinal.getText().toString());
                switchFragment(new ResumoApertamentoFragment(), bundle);
            }
        });

        // The static field on FragmentChangeActivity is read at click time, so it only has to be
        // set before the button is pressed.
        v.findViewById(R.id.btnMenuLateralAperamento).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentChangeActivity.sm.toggle();
            }
        });

        AppCompatImageButton btnDicasHelp = (AppCompatImageButton) v.findViewById(R.id.btnDicasHelp);
        btnDicasHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the report help layout, the same one DorFragment uses, with the third
                // argument true.
                Utils.help(getActivity(), R.layout.custom_dialog_help_relatorio, true);
            }
        });

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void selectDate(View v) {
        // The cast unboxes the Integer tag set in onCreateView, so a view without an Integer tag
        // makes it throw. This fragment is passed as the listener that receives the result, and
        // show commits the dialog through a new transaction under the tag DatePicker.
        SelectDateFragment date = new SelectDateFragment((int) v.getTag(), this);

        date.show(getActivity().getSupportFragmentManager().beginTransaction(), "DatePicker");
    }

    @Override
    public void populateSetDate(int idDialog, int ano, int mes, int dia) {
        if (idDialog == ID_DIALOG_DT_INICIAL) {
            // Day and month are zero-padded to two digits and the year is not: dia 5 and mes 3
            // give 05/03/ followed by the year. The month is written exactly as SelectDateFragment
            // sends it.
            dtInicial.setText(String.format("%02d", dia) + "/" + String.format("%02d", mes) + "/" + ano);
        } else {
            dtFinal.setText(String.format("%02d", dia) + "/" + String.format("%02d", mes) + "/" + ano);
        }
    }

}
