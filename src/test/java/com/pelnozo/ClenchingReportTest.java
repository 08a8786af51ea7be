/*
 * Stores evaluations directly through the Pesquisa model, then opens the clenching report from the
 * home's side menu and walks its screens: the period picker, the summary, and then either the
 * per-day chart or, for a one-day period, the list of that day's evaluations. Dates are entered
 * through the real DatePickerDialog, so each pick goes through the same listener a user's pick
 * would. The static helpers store, pickDate, text and chartOfTenthAndEleventh are shared with the
 * pain report tests, which read the same kind of stored rows.
 */
package com.pelnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelnozo.bean.Pesquisa;
import com.pelnozo.fragments.ApertamentoFragment;
import com.pelnozo.fragments.DetalheDiaRelatorioFragment;
import com.pelnozo.fragments.GraficoApertamentoFragment;
import com.pelnozo.fragments.ResumoApertamentoFragment;
import com.pelnozo.views.FragmentChangeActivity;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** J11: the clenching report, from the side menu's Apertamento, on evaluations stored beforehand. */
@RunWith(RobolectricTestRunner.class)
public class ClenchingReportTest {

    /**
     * Set by openReport and replaced after a rotation, so later lookups of the content use the
     * activity now on screen.
     */
    private FragmentChangeActivity activity;

    @Test
    public void periodSummaryCountsItsDaysAndChartsEachDay() {
        // These rows test both ends of the period. The row one second before it starts and the row
        // thirty seconds after it ends must be left out. The row at the last second of the final
        // day must count.
        store("2026-03-09 23:59:59", 0, 1);
        store("2026-03-10 08:00:00", 1, 2);
        store("2026-03-10 14:00:00", 0, 2);
        store("2026-03-11 23:59:59", 1, 4);
        store("2026-03-12 00:00:30", 1, 5);
        Fragment relatorio = openReport(R.id.layoutApertamento);
        assertTrue(relatorio instanceof ApertamentoFragment);
        // Both fields start at today's date, in the same day/month/year layout that the picker
        // writes.
        String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(hoje, field(relatorio, R.id.dtInicial).getText().toString());
        assertEquals(hoje, field(relatorio, R.id.dtFinal).getText().toString());

        pickDate(relatorio, R.id.dtInicial, 2026, 3, 10);
        pickDate(relatorio, R.id.dtFinal, 2026, 3, 11);
        assertEquals("10/03/2026", field(relatorio, R.id.dtInicial).getText().toString());
        assertEquals("11/03/2026", field(relatorio, R.id.dtFinal).getText().toString());

        // Of the three rows inside the period, two are stored with apertado 1 and one with 0,
        // which gives 2 for Sim and 1 for Não.
        Fragment resumo = generate(relatorio);
        assertTrue(resumo instanceof ResumoApertamentoFragment);
        assertEquals("10/03/2026 - 11/03/2026", text(resumo, R.id.tvIntervaloTempo));
        assertEquals("2", text(resumo, R.id.nrSim));
        assertEquals("1", text(resumo, R.id.nrNao));

        App.tap(resumo, R.id.btnVerGrafico);
        Fragment grafico = App.content(activity);
        assertTrue(grafico instanceof GraficoApertamentoFragment);
        // There is one group per day. The non-touching series has the 14:00 row on the first day
        // and nothing on the second. The touching series has one row on each day.
        XYMultipleSeriesDataset dataset = chartOfTenthAndEleventh(grafico);
        assertEquals("Desencostados", dataset.getSeriesAt(0).getTitle());
        assertEquals(1, dataset.getSeriesAt(0).getY(0), 0);
        assertEquals(0, dataset.getSeriesAt(0).getY(1), 0);
        assertEquals("Encostados", dataset.getSeriesAt(1).getTitle());
        assertEquals(1, dataset.getSeriesAt(1).getY(0), 0);
        assertEquals(1, dataset.getSeriesAt(1).getY(1), 0);

        // Closing the chart returns to the summary with the same period, and Voltar from there
        // returns to the date selection.
        App.tap(grafico, R.id.btnFechar);
        assertEquals("10/03/2026 - 11/03/2026", text(App.content(activity), R.id.tvIntervaloTempo));
        App.tap(App.content(activity), R.id.btnVoltar);
        assertTrue(App.content(activity) instanceof ApertamentoFragment);
    }

    @Test
    public void singleDayShowsTheDaysEvaluations() {
        // The day list must leave out the next day's row, which leaves two rows.
        store("2026-03-10 14:00:00", 0, 2);
        store("2026-03-10 08:00:00", 1, 0);
        store("2026-03-11 09:00:00", 1, 1);
        Fragment relatorio = openReport(R.id.layoutApertamento);
        pickDate(relatorio, R.id.dtInicial, 2026, 3, 10);
        pickDate(relatorio, R.id.dtFinal, 2026, 3, 10);
        Fragment resumo = generate(relatorio);
        assertEquals("10/03/2026", text(resumo, R.id.tvIntervaloTempo));

        // When the start and end are equal, the chart button opens the day's list instead of a
        // chart.
        App.tap(resumo, R.id.btnVerGrafico);
        Fragment dia = App.content(activity);
        assertTrue(dia instanceof DetalheDiaRelatorioFragment);
        assertEquals("10/03/2026", text(dia, R.id.tvData));
        ListView lista = dia.getView().findViewById(R.id.listDados);
        assertEquals(2, lista.getAdapter().getCount());
        // The 14:00 row, which was stored first, is first in the list. Apertado 0 shows Não, and
        // pain 2 shows Pouca dor.
        assertEquals("14:00:00", row(lista, 0, R.id.tvHora));
        assertEquals("Não", row(lista, 0, R.id.tvEncostados));
        assertEquals("Pouca dor", row(lista, 0, R.id.tvNivelDor));
        assertEquals("Sim", row(lista, 1, R.id.tvEncostados));
        // A pain value of 0 shows no label.
        assertEquals("", row(lista, 1, R.id.tvNivelDor));

        App.tap(dia, R.id.btnVoltar);
        assertTrue(App.content(activity) instanceof ResumoApertamentoFragment);
        assertEquals("10/03/2026", text(App.content(activity), R.id.tvIntervaloTempo));
    }

    @Test
    public void aDatePickerOpenOnARotationStillFillsItsField() {
        Fragment relatorio = openReport(R.id.layoutApertamento);
        // Opens the end-date picker and rotates while it is showing. The picker found afterwards
        // must still write into the recreated screen's end field, and the start field keeps
        // today's date.
        App.tap(relatorio, R.id.dtFinal);
        activity = App.rotate();
        pick(2026, 3, 11);
        assertEquals("11/03/2026", field(App.content(activity), R.id.dtFinal).getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), field(App.content(activity), R.id.dtInicial).getText().toString());
    }

    @Test
    public void helpsOpenTheirDialogs() {
        Fragment relatorio = openReport(R.id.layoutApertamento);
        App.tap(relatorio, R.id.btnDicasHelp);
        assertEquals(activity.getString(R.string.helpRelatorio), App.helpText(ShadowDialog.getLatestDialog()));
        App.tap(generate(relatorio), R.id.btnDicasHelp);
        assertEquals(activity.getString(R.string.helpResumo), App.helpText(ShadowDialog.getLatestDialog()));
    }

    /** Stores an evaluation as Avaliacoes1Fragment and Avaliacoes2Fragment do. */
    static void store(String quando, int apertado, int dor) {
        // The two saves follow the two answer screens: the row exists with only the teeth answer
        // before the pain value is written to it.
        Pesquisa pesquisa = new Pesquisa();
        pesquisa.setVlEstavaApertado(apertado);
        pesquisa.setDtPesquisa(quando);
        pesquisa.save();
        pesquisa.setVlDor(dor);
        pesquisa.save();
    }

    private Fragment openReport(int item) {
        activity = App.launch();
        return App.fromHomeMenu(activity, item);
    }

    /** Taps a date field and picks the date in the picker it opens (month from 1). */
    static void pickDate(Fragment relatorio, int campo, int ano, int mes, int dia) {
        App.tap(relatorio, campo);
        pick(ano, mes, dia);
    }

    /** Picks the date in the picker shown (month from 1). */
    private static void pick(int ano, int mes, int dia) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Android's date picker counts months from 0, so the 1-based month is lowered by one; for
        // example, 3 becomes 2.
        picker.updateDate(ano, mes - 1, dia);
        // Pressing the positive button runs the date-set listener that fills the field; updateDate
        // on its own only moves the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
    }

    private Fragment generate(Fragment relatorio) {
        App.tap(relatorio, R.id.btnGerar);
        return App.content(activity);
    }

    /** The chart's data, after checking that its groups are the 10th and the 11th of March. */
    static XYMultipleSeriesDataset chartOfTenthAndEleventh(Fragment grafico) {
        // The chart view is the first child held by the graph layout.
        GraphicalView chart = (GraphicalView) ((RelativeLayout) grafico.getView().findViewById(R.id.graph)).getChildAt(0);
        assertEquals("10/03/2026", chart.getRenderer().getXTextLabel(1d));
        assertEquals("11/03/2026", chart.getRenderer().getXTextLabel(2d));
        // No label at the third position means the chart has exactly two day groups.
        assertNull(chart.getRenderer().getXTextLabel(3d));
        return chart.getDataset();
    }

    private static EditText field(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static String row(ListView lista, int posicao, int id) {
        // Builds the row through the adapter itself with no recycled view, so the text read does
        // not depend on the list having laid out its rows.
        return ((TextView) lista.getAdapter().getView(posicao, null, lista).findViewById(id)).getText().toString();
    }
}
