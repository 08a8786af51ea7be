/*
 * Uses the clenching report's helpers to store evaluations and pick the period, then checks the
 * pain report. The summary must name the pain level that occurs most often and show its face. The
 * chart must have one series per level, counting each day's evaluations. A one-day period must
 * list that day's evaluations instead of charting them. The back and close buttons must return to
 * the pain screens, not the clenching ones.
 */
package com.pelnozo;

import static com.pelnozo.ClenchingReportTest.chartOfTenthAndEleventh;
import static com.pelnozo.ClenchingReportTest.pickDate;
import static com.pelnozo.ClenchingReportTest.store;
import static com.pelnozo.ClenchingReportTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelnozo.fragments.DetalheDiaRelatorioFragment;
import com.pelnozo.fragments.DorFragment;
import com.pelnozo.fragments.GraficoDorFragment;
import com.pelnozo.fragments.ResumoDorFragment;
import com.pelnozo.views.FragmentChangeActivity;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: the pain report, from the side menu's Dor, on evaluations stored beforehand. */
@RunWith(RobolectricTestRunner.class)
public class PainReportTest {

    private FragmentChangeActivity activity;

    @Test
    public void summaryNamesTheMostFrequentPainAndTheChartCountsEachLevelADay() {
        // Inside the period, pain 4 appears three times and pain 2 once. The last row falls after
        // the period and must be ignored.
        store("2026-03-10 08:00:00", 1, 2);
        store("2026-03-10 12:00:00", 1, 4);
        store("2026-03-11 09:00:00", 0, 4);
        store("2026-03-11 23:00:00", 1, 4);
        store("2026-03-12 10:00:00", 1, 1);
        Fragment relatorio = openReport();
        pickDate(relatorio, R.id.dtInicial, 2026, 3, 10);
        pickDate(relatorio, R.id.dtFinal, 2026, 3, 11);
        App.tap(relatorio, R.id.btnGerar);

        Fragment resumo = App.content(activity);
        assertTrue(resumo instanceof ResumoDorFragment);
        assertEquals("10/03/2026 - 11/03/2026", text(resumo, R.id.tvIntervaloTempo));
        // Level 4, the most frequent, is named by lblDoendoMuito and shown with the smile4 face.
        assertEquals(activity.getString(R.string.lblDoendoMuito), text(resumo, R.id.txtMaiorOcorrencia));
        ImageView face = resumo.getView().findViewById(R.id.imgMaiorOcorrencia);
        assertEquals(R.drawable.smile4, shadowOf(face.getBackground()).getCreatedFromResId());

        App.tap(resumo, R.id.btnVerGrafico);
        Fragment grafico = App.content(activity);
        assertTrue(grafico instanceof GraficoDorFragment);
        XYMultipleSeriesDataset dataset = chartOfTenthAndEleventh(grafico);
        assertEquals(5, dataset.getSeriesCount());
        // Row n holds the counts of pain level n + 1 on the first and second day. Level 2 appears
        // once on the first day; level 4 appears once on the first day and twice on the second.
        double[][] porNivel = {{0, 0}, {1, 0}, {0, 0}, {1, 2}, {0, 0}};
        for (int nivel = 0; nivel < 5; nivel++) {
            assertEquals(porNivel[nivel][0], dataset.getSeriesAt(nivel).getY(0), 0);
            assertEquals(porNivel[nivel][1], dataset.getSeriesAt(nivel).getY(1), 0);
        }

        View legenda = grafico.getView().findViewById(R.id.rlLegenda);
        // The legend starts hidden, and each tap on its button flips its visibility.
        assertEquals(View.GONE, legenda.getVisibility());
        App.tap(grafico, R.id.btnLegenda);
        assertEquals(View.VISIBLE, legenda.getVisibility());
        App.tap(grafico, R.id.btnLegenda);
        assertEquals(View.GONE, legenda.getVisibility());

        App.tap(grafico, R.id.btnFechar);
        assertTrue(App.content(activity) instanceof ResumoDorFragment);
        App.tap(App.content(activity), R.id.btnVoltar);
        assertTrue(App.content(activity) instanceof DorFragment);
    }

    @Test
    public void singleDayListGoesBackToThePainSummary() {
        store("2026-03-12 10:00:00", 1, 1);
        Fragment relatorio = openReport();
        pickDate(relatorio, R.id.dtInicial, 2026, 3, 12);
        pickDate(relatorio, R.id.dtFinal, 2026, 3, 12);
        App.tap(relatorio, R.id.btnGerar);
        // With a single evaluation at pain 1, that level is the most frequent and is named by
        // lblSemDor.
        assertEquals(activity.getString(R.string.lblSemDor), text(App.content(activity), R.id.txtMaiorOcorrencia));

        App.tap(App.content(activity), R.id.btnVerGrafico);
        assertTrue(App.content(activity) instanceof DetalheDiaRelatorioFragment);
        // Going back from the day list lands on the pain summary with its one-day period kept.
        App.tap(App.content(activity), R.id.btnVoltar);
        assertTrue(App.content(activity) instanceof ResumoDorFragment);
        assertEquals("12/03/2026", text(App.content(activity), R.id.tvIntervaloTempo));
    }

    private Fragment openReport() {
        activity = App.launch();
        Fragment relatorio = App.fromHomeMenu(activity, R.id.layoutDor);
        assertTrue(relatorio instanceof DorFragment);
        return relatorio;
    }
}
