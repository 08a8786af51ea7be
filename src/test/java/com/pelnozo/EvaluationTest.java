/*
 * Runs the self-evaluation from the side menu as a user would: the teeth answer on the first
 * screen, a pain face on the second, then the thank-you screen. It then reads back the Pesquisa
 * rows stored for the current day through PesquisaDao. Each evaluation is expected to add exactly
 * one row carrying both answers.
 */
package com.pelnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.pelnozo.bean.Pesquisa;
import com.pelnozo.db.PesquisaDao;
import com.pelnozo.fragments.Avaliacoes1Fragment;
import com.pelnozo.fragments.Avaliacoes2Fragment;
import com.pelnozo.fragments.AvaliacoesProntoFragment;
import com.pelnozo.util.Utils;
import com.pelnozo.views.FragmentChangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

/** J10: the self-evaluation, from the side menu's Avaliações. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    private FragmentChangeActivity activity;

    @Test
    public void evaluationStoresTheAnswerThenThePainOnTheSameRow() {
        activity = App.launch();
        // Taken before the evaluation, so the stored time must not be earlier. The times are
        // compared as text, which relies on the stored and formatted times sharing a layout whose
        // text order follows time order.
        String antes = Utils.formatarData(activity, Calendar.getInstance());
        evaluate(R.id.btnMenuLateral, R.id.btnSim, R.id.btnDor3);

        List<Pesquisa> pesquisas = today();
        assertEquals(1, pesquisas.size());
        // Sim is stored as 1, and the third face is stored as pain 3.
        assertEquals(1, pesquisas.get(0).getVlEstavaApertado().intValue());
        assertEquals(3, pesquisas.get(0).getVlDor().intValue());
        assertTrue(pesquisas.get(0).getDtPesquisa().compareTo(antes) >= 0);
        assertTrue(App.content(activity).getView().findViewById(R.id.tvObrigado).isShown());
    }

    @Test
    public void twoEvaluationsGiveTwoRowsEachWithItsAnswers() {
        activity = App.launch();
        evaluate(R.id.btnMenuLateral, R.id.btnSim, R.id.btnDor2);
        // The second run starts from the thank-you screen, which has its own menu-button id. Não
        // is stored as 0.
        evaluate(R.id.btnMenuLateralAvaliacoes, R.id.btnNao, R.id.btnDor5);

        List<Pesquisa> pesquisas = today();
        assertEquals(2, pesquisas.size());
        // Rows are expected back in the order the evaluations were made.
        assertEquals(1, pesquisas.get(0).getVlEstavaApertado().intValue());
        assertEquals(2, pesquisas.get(0).getVlDor().intValue());
        assertEquals(0, pesquisas.get(1).getVlEstavaApertado().intValue());
        assertEquals(5, pesquisas.get(1).getVlDor().intValue());
    }

    @Test
    public void helpOpensItsDialog() {
        activity = App.launch();
        App.tap(App.fromHomeMenu(activity, R.id.layoutAvaliacoes), R.id.btnDicasHelp);
        assertEquals(activity.getString(R.string.helpAvaliacoes), App.helpText(ShadowDialog.getLatestDialog()));
    }

    /** The screen's menu button, Avaliações, the teeth answer, then the pain face. */
    private void evaluate(int botaoMenu, int resposta, int dor) {
        App.tap(App.content(activity), botaoMenu);
        Fragment menu = activity.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
        App.tap(menu, R.id.layoutAvaliacoes);
        assertTrue(App.content(activity) instanceof Avaliacoes1Fragment);
        App.tap(App.content(activity), resposta);
        assertTrue(App.content(activity) instanceof Avaliacoes2Fragment);
        App.tap(App.content(activity), dor);
        assertTrue(App.content(activity) instanceof AvaliacoesProntoFragment);
    }

    private List<Pesquisa> today() {
        Calendar hoje = Calendar.getInstance();
        // The two bounds of the current day come from formatting today's date and turning it back
        // into a Calendar, once with Utils.dateToCalendar's true flag and once with its false
        // flag.
        return PesquisaDao.getIntance().findByData(Utils.formatarData(activity, Utils.dateToCalendar(Utils.formatarData(activity, hoje), true)),
                Utils.formatarData(activity, Utils.dateToCalendar(Utils.formatarData(activity, hoje), false)));
    }
}
