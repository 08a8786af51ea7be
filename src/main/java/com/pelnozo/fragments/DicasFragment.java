/*
 * Shows one of eight tip screens: a text in a custom font plus an illustrative animation chosen by
 * idDica (0 to 7). newInstance sets the text and index, onSaveInstanceState writes them to the
 * Bundle, and onCreate reads them back after recreation. onCreateView then inflates
 * fragment_dicas, leaves only the chosen animation container visible and calls the matching
 * animacaoDica method. On screens whose inherited measuredHeight is below Constantes.HEIGTH_800,
 * only index 7 gets an animation. Each animacaoDica method posts its work to the root view, and
 * most of them chain AnimationListener callbacks into a loop with no stop path in this class.
 */
package com.pelnozo.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnozo.R;
import com.pelnozo.controle.PelnozoFragment;
import com.pelnozo.util.AnimUtils;
import com.pelnozo.util.Constantes;

/**
 * Tela de dicas.
 * 
 * Em cada método animacaoDica[1_8] está a implentação da animação de cada dica.
 */
public final class DicasFragment extends PelnozoFragment {
    /**
     * Placeholder text kept only when the fragment is created without newInstance and has no saved
     * state to restore.
     */
    private String mContent = "???";
    /**
     * Bundle key for mContent. onCreate tests this key alone to decide whether any saved state
     * exists, so it must be written together with KEY_DICA.
     */
    private static final String KEY_CONTENT = "TestFragment:Content";
    /**
     * Bundle key for idDica. It is read only when KEY_CONTENT is present.
     */
    private static final String KEY_DICA = "TestFragment:Dica";
    
    // posição da dica a ser mostrada. Valor de 0-7
    private int idDica;
    
    // flag a ser utilizada na dica 2 para escolher qual dente piscar
    private boolean flagAnim1 = true;
    /**
     * Toggled by every repeat callback of the lateral slide in animacaoDica2. Because it starts
     * true, the first repeat shows dentesCerto, the second hides it, and so on. It is an instance
     * field, so its value carries over if that animation is started again on the same fragment.
     */
    private boolean flagAnim2 = true;
    
    /**
     * Loaded once per onCreateView and shared by the three tip TextViews.
     */
    protected Typeface type = null;

    /**
     * Factory used instead of a constructor argument, because the platform recreates fragments
     * through the no-argument constructor. idDica is not range-checked here: values outside 0 to 7
     * reach the default branch of onCreateView and show no animation.
     */
    public static DicasFragment newInstance(String content, int idDica) {
        DicasFragment fragment = new DicasFragment();
        
        // Concatenating with an empty string turns a null content into the text "null", so
        // mContent is never null afterwards.
        fragment.mContent = content + "";
        fragment.idDica = idDica;
        
        return fragment;
    }
    
    /**
     * Restores the text and index written by onSaveInstanceState when the fragment is recreated.
     * Otherwise it keeps the values newInstance assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getInt returns 0 when KEY_DICA is absent, so a Bundle holding only KEY_CONTENT would
        // show the first tip.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
            idDica = savedInstanceState.getInt(KEY_DICA);
        }
    }
    
    /**
     * Inflates the tip layout, styles the texts, then switches container visibility by screen
     * height and idDica before starting the single matching animation. Each animation is posted,
     * so it starts after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        // Carrega o layout da tela de dicas
        View rootView = inflater.inflate(R.layout.fragment_dicas, null);
        
        // Carrega parte dos componentes da tela que serão utilizados
        TextView nmDica = (TextView) rootView.findViewById(R.id.nmDica);
        // The font is read from the app assets each time the view is created. A missing asset
        // makes createFromAsset fail before any view is returned.
        type = Typeface.createFromAsset(getActivity().getAssets(), "Brandon_reg_it.otf");
        nmDica.setTypeface(type);
        TextView nmDicaT = (TextView) rootView.findViewById(R.id.nmDicaTop);
        nmDicaT.setTypeface(type);
        TextView nmDicaC = (TextView) rootView.findViewById(R.id.nmDicaCenter);
        nmDicaC.setTypeface(type);
        
        nmDica.setText(mContent);
        // setPadding takes raw pixels, so this 20 does not scale with screen density.
        nmDica.setPadding(20, 20, 20, 20);
         
        ImageView arrowDown = (ImageView) rootView.findViewById(R.id.arrowDown);
        // dentesCerto lives outside the per-tip containers. It is therefore set explicitly for tip
        // 1 and toggled by the tip 2 animation.
        ImageView dentesCerto = (ImageView) rootView.findViewById(R.id.dentesCerto);
               
        // Carrega os layouts das animações das dicas
        RelativeLayout layoutAnimacaoDica1 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica1);
        // All eight containers are fetched up front because every branch below sets the visibility
        // of all of them, which keeps exactly one (or none) visible.
        RelativeLayout layoutAnimacaoDica2 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica2);
        RelativeLayout layoutAnimacaoDica3 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica3);
        RelativeLayout layoutAnimacaoDica4 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica4);
        RelativeLayout layoutAnimacaoDica5 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica5);
        RelativeLayout layoutAnimacaoDica6 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica6);
        RelativeLayout layoutAnimacaoDica7 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica7);
        RelativeLayout layoutAnimacaoDica8 = (RelativeLayout) rootView.findViewById(R.id.layoutAnimacaoDica8);
        
        // verifica a altura da tela do aparelho e escolhe qual dica mostrar: se a altura for pequena mostra apenas a animação da dica 8; caso contrário a dica escolhida
        if(measuredHeight < Constantes.HEIGTH_800){
            // esconde todas as animações
            layoutAnimacaoDica1.setVisibility(View.GONE);
            // Short-screen path: every container, the arrow and dentesCerto are hidden, so tips 0
            // to 6 show only their text.
            layoutAnimacaoDica2.setVisibility(View.GONE);
            layoutAnimacaoDica3.setVisibility(View.GONE);
            layoutAnimacaoDica4.setVisibility(View.GONE);
            layoutAnimacaoDica5.setVisibility(View.GONE);
            layoutAnimacaoDica6.setVisibility(View.GONE);
            layoutAnimacaoDica7.setVisibility(View.GONE);
            layoutAnimacaoDica8.setVisibility(View.GONE);
            arrowDown.setVisibility(View.GONE);
            dentesCerto.setVisibility(View.GONE);
            // Index 7 is the only tip whose animation runs on a short screen. animacaoDica8
            // additionally checks Constantes.HEIGTH_320 to trim its own centre block.
            if (idDica == 7) {
                // os layouts já foram escondidos, então precisa ligar o da dica 8
                layoutAnimacaoDica1.setVisibility(View.GONE);
                layoutAnimacaoDica2.setVisibility(View.GONE);
                layoutAnimacaoDica3.setVisibility(View.GONE);
                layoutAnimacaoDica4.setVisibility(View.GONE);
                layoutAnimacaoDica5.setVisibility(View.GONE);
                layoutAnimacaoDica6.setVisibility(View.GONE);
                layoutAnimacaoDica7.setVisibility(View.GONE);
                layoutAnimacaoDica8.setVisibility(View.VISIBLE);
                arrowDown.setVisibility(View.VISIBLE);
                // The arrow made visible just above is the view that animacaoDica8 animates.
                animacaoDica8(rootView);
            }
        } else {
            // Tall-screen path: index n shows container n+1 and calls animacaoDica(n+1). For
            // example, idDica 2 shows layoutAnimacaoDica3 and starts animacaoDica3.
            switch (idDica) {
                case 0:
                    // chama a dica 1
                    layoutAnimacaoDica1.setVisibility(View.VISIBLE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the arch's layout space, so the fade in
                    // animacaoDica1 can reveal it in place without shifting neighbours.
                    dentesCerto.setVisibility(View.INVISIBLE);
                    animacaoDica1(rootView);
                    break;
                case 1:
                    // chama a dica 2
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.VISIBLE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
                    // dentesCerto is not touched here, because the tip 2 animation sets its
                    // visibility from its own callbacks.
                    animacaoDica2(rootView);
                    break;
                case 2:
                    // chama a dica 3
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.VISIBLE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
                    animacaoDica3(rootView);
                    break;
                case 3:
                    // chama a dica 4
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.VISIBLE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
                    animacaoDica4(rootView);
                    break;
                case 4:
                    // chama a dica 5
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.VISIBLE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
                    animacaoDica5(rootView);
                    break;
                case 5:
                    // chama a dica 6
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.VISIBLE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
                    animacaoDica6(rootView);
                    break;
                case 6:
                    // chama a dica 7
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.VISIBLE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
                    animacaoDica7(rootView);
                    break;
                case 7:
                    // chama a dica 8
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.VISIBLE);
                    // The arrow is shown only for tip 8, the one whose animation moves it.
                    arrowDown.setVisibility(View.VISIBLE);
                    animacaoDica8(rootView);
                    break;
                // Fallback for any index outside 0 to 7: every container and the arrow are hidden
                // and no animation starts, leaving only the text.
                default:
                    layoutAnimacaoDica1.setVisibility(View.GONE);
                    layoutAnimacaoDica2.setVisibility(View.GONE);
                    layoutAnimacaoDica3.setVisibility(View.GONE);
                    layoutAnimacaoDica4.setVisibility(View.GONE);
                    layoutAnimacaoDica5.setVisibility(View.GONE);
                    layoutAnimacaoDica6.setVisibility(View.GONE);
                    layoutAnimacaoDica7.setVisibility(View.GONE);
                    layoutAnimacaoDica8.setVisibility(View.GONE);
                    arrowDown.setVisibility(View.GONE);
            }
        }
        // The returned view is the one each posted animation Runnable searches with findViewById.
        return rootView;
    }

    /** Método de animação da dica 1
    *
    * Sequência do laço
    * 1. Desliza a arcada inferior para baixo.
    * 2. Troca a arcada errada pela certa utilizando efeito de fading.
    * 3. Desliza a arcada inferior de volta para cima.
    * 4. Troca a arcada certa pela errada utilizando efeito de fading.
    * 5. Volta a efetuar a animação mostrada em 1.
    * 
    * @param v Objeto do android que representa o layout
    */
    private void animacaoDica1(final View v) {
        // Posting defers the work to the UI thread's queue, so it runs after onCreateView has
        // returned the view. Loop: slide the lower arch down, cross-fade wrong to right, slide
        // back up, cross-fade right to wrong, then repeat.
        v.post(new Runnable() {

            @Override
            public void run() {
                // calcula o tamanho do deslocamento com base no tamanho da tela
                DisplayMetrics metrics = new DisplayMetrics();
                // The display width is read when the Runnable runs, which relies on the fragment
                // still being attached to an activity.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // Integer division: a 1080-pixel-wide display gives 1080 / 40 = 27 pixels of
                // vertical travel.
                final int deslocamento = metrics.widthPixels / 40;

                final ImageView imgViewInferior = (ImageView) v.findViewById(R.id.dentesInferior);

                final ImageView dentesCerto = (ImageView) v.findViewById(R.id.dentesCerto);
                final ImageView dentesErrado = (ImageView) v.findViewById(R.id.dentesErrado);

                // This instance is built once and restarted at the end of every cycle, so its
                // listener below is also what restarts the loop.
                final TranslateAnimation slideDownInferior = AnimUtils.slideUpDown(1000, 1, 1000, deslocamento);
                // Fill-after keeps the arch at its moved position once the slide ends, so it stays
                // down while the cross-fade runs.
                slideDownInferior.setFillAfter(true);

                slideDownInferior.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // The two fades use identical arguments, so the chain listens only to
                        // fadeInCerto and assumes fadeOutErrado finishes at the same moment.
                        AnimationSet fadeOutErrado = AnimUtils.fadeOut(100, 400);
                        fadeOutErrado.setFillAfter(true);

                        AnimationSet fadeInCerto = AnimUtils.fadeIn(100, 400);
                        fadeInCerto.setFillAfter(true);

                        // When the right arch has faded in, the arch slides back up.
                        fadeInCerto.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                // Unlike the downward slide, the upward slide is rebuilt on every
                                // cycle. The negated offset undoes the downward move.
                                TranslateAnimation slideUpInferior = AnimUtils.slideUpDown(1000, 1, 1000, -deslocamento);
                                slideUpInferior.setFillAfter(true);
                                slideUpInferior.setAnimationListener(new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                        // Mirror of the earlier cross-fade. The right arch fades
                                        // out while the wrong one returns, timed the same so only
                                        // one listener is needed.
                                        AnimationSet fadeInErrado = AnimUtils.fadeIn(100, 400);
                                        fadeInErrado.setFillAfter(true);

                                        AnimationSet fadeOutCerto = AnimUtils.fadeOut(100, 400);
                                        fadeOutCerto.setFillAfter(true);

                                        fadeOutCerto.setAnimationListener(new Animation.AnimationListener() {

                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                // Restarting the shared downward slide closes the
                                                // loop. Nothing in this class stops it while the
                                                // view exists.
                                                imgViewInferior.startAnimation(slideDownInferior);
                                            }
                                        });

                                        dentesErrado.startAnimation(fadeInErrado);
                                        dentesCerto.startAnimation(fadeOutCerto);
                                    }
                                });

                                imgViewInferior.startAnimation(slideUpInferior);
                            }
                        });

                        // Both fades start together, so the two images cross-fade over the same
                        // interval.
                        dentesErrado.startAnimation(fadeOutErrado);
                        dentesCerto.startAnimation(fadeInCerto);
                    }
                });

                // Starts the first cycle. All later steps are triggered from the listeners above.
                imgViewInferior.startAnimation(slideDownInferior);

            }
        });
    }
    
    /**
     * Animação da dica 2.
     * 
     * Desliza a arcada inferior lateralmente enquanto o ícone 'Zzz' pisca,
     * alternando a visibilidade dos dentes certos a cada repetição.
     * 
     * @param v Objeto do android que representa o layout
     */
    private void animacaoDica2(final View v) {
        // Runs two independent animations: a lateral slide of the lower arch whose callbacks show
        // and hide dentesCerto, and a 'Zzz' blink that is not linked to the slide.
        v.post(new Runnable() {

            @Override
            public void run() {
                // calcula o tamanho do deslocamento com base no tamanho da tela
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                
                // A smaller divisor than tips 1 and 7: on a 1080-pixel-wide display, 1080 / 50 =
                // 21 pixels (21.6 truncated).
                final int deslocamento = metrics.widthPixels / 50;
                
                final ImageView dentesInferiorAnim2 = (ImageView) v.findViewById(R.id.dentesInferiorAnim2);
                
                TranslateAnimation slideLateral = AnimUtils.slideLateral(1000, deslocamento);
                                
                ImageView zzzAnim2 = (ImageView) v.findViewById(R.id.zzzAnim2);
                // The blink gets no listener, so it runs according to AnimUtils alone, in parallel
                // with the slide.
                Animation fadeInFadeOutAnim2 = AnimUtils.fadeInFadeOut(1000, 500);
                zzzAnim2.startAnimation(fadeInFadeOutAnim2);
                
                final ImageView dentesCerto = (ImageView) v.findViewById(R.id.dentesCerto);
                
                slideLateral.setAnimationListener(new Animation.AnimationListener() {
                    
                    // The right arch is hidden as the slide begins, so the first visible change
                    // comes from the first repeat.
                    @Override
                    public void onAnimationStart(Animation animation) {
                        dentesCerto.setVisibility(View.GONE);
                    }
                    
                    // Fires only if AnimUtils configures the slide to repeat. Each repeat flips
                    // dentesCerto, starting with VISIBLE because flagAnim2 starts true.
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        
                        if (flagAnim2) {
                            dentesCerto.setVisibility(View.VISIBLE);
                        } else {
                            dentesCerto.setVisibility(View.GONE);
                        }
                        
                        // The flag is flipped after it is used, so the next repeat takes the
                        // opposite branch.
                        flagAnim2 = !flagAnim2;
                    }
                    
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Whatever the flag's state, the right arch is left visible when the slide
                        // ends.
                        dentesCerto.setVisibility(View.VISIBLE);
                    }
                });
                dentesInferiorAnim2.startAnimation(slideLateral);
            
            }
        });
    }

    /**
    * Animação da dica 3.
    * 
    * Sequência do laço:
    * 
    * 1. Escala o corpo enquanto as dores aparecem e piscam.
    * 2. Balança a cabeça lateralmente.
    * 3. Volta a efetuar a animação mostrada em 1.
    * 
    * @param v Objeto do android que representa o layout
    */
    private void animacaoDica3(final View v) {
        // Loop: the body scales while the pain marks fade in and then blink, after which the head
        // shakes and the body scaling starts over. All three animations are built once and reused
        // on every cycle.
        v.post(new Runnable() {

            @Override
            public void run() {
                final ImageView doresAnim3 = (ImageView) v.findViewById(R.id.imgDoresAnim3);
                final ImageView cabecaAnim3 = (ImageView) v.findViewById(R.id.imgCabecaAnim3);
                final ImageView corpoAnim3 = (ImageView) v.findViewById(R.id.imgCorpoAnim3);

                // The pain marks begin hidden and are revealed only by the fade that starts with
                // each body scaling.
                doresAnim3.setVisibility(View.INVISIBLE);

                // Built once and reused. On every cycle it replaces the fade-in on the same view
                // once that fade ends.
                final AnimationSet animationDores = AnimUtils.fadeInFadeOut(200, 800, 8);
                final TranslateAnimation cabecaAnimation = AnimUtils.slideLateral(10, 100, 9);
                // The body animation drives the loop. Its start triggers the pain marks and its
                // end triggers the head shake.
                final ScaleAnimation corpoAnimation = AnimUtils.scaleHeight(200, 800, 9, 1.1f);

                // When the head shake ends, the body scaling restarts, which begins the next
                // cycle.
                cabecaAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        corpoAnim3.startAnimation(corpoAnimation);
                    }
                });

                corpoAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                        // A fresh fade-in is created on every cycle. Starting it replaces any
                        // blink still running on doresAnim3.
                        AnimationSet set = AnimUtils.fadeIn(200, 800);
                        set.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The blink follows the fade-in on the same view, while the body
                                // keeps scaling independently.
                                doresAnim3.startAnimation(animationDores);
                            }
                        });
                        doresAnim3.startAnimation(set);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The head shakes only after the body scaling has fully ended, so these
                        // two steps never overlap.
                        cabecaAnim3.startAnimation(cabecaAnimation);
                    }
                });

                // Starts the first cycle through corpoAnimation. The listeners take over from
                // here.
                corpoAnim3.startAnimation(corpoAnimation);
            }
        });
    }
    
    /**
     * Animação da dica 4.
     * 
     * Desliza a arcada inferior lateralmente.
     * 
     * @param v Objeto do android que representa o layout
     */
    private void animacaoDica4(final View v) {
        // A single lateral slide with no listener, so nothing restarts it beyond what AnimUtils
        // configures.
        v.post(new Runnable() {

            @Override
            public void run() {
                ImageView img = (ImageView) v.findViewById(R.id.imgDentesInferiorAnim4);
                // The 10 here is a fixed value, unlike tips 1, 2, 7 and 8, which scale their
                // offset from the display width.
                TranslateAnimation slideLateral = AnimUtils.slideLateral(1500, 10);
                img.startAnimation(slideLateral);
            }
        });
    }

    /**
     * Método de animação da dica 5.
     * 
     * Sequência do laço:
     * 
     * 1. Anima os quatro raios.
     * 2. Esconde os raios e gira o ponteiro.
     * 3. Volta a efetuar a animação mostrada em 1.
     * 
     * @param v Objeto do android que representa o layout
     */
    private void animacaoDica5(final View v) {
        // Loop: the four rays scale together, then are hidden while the pointer spins, then the
        // rays start again. The ray animations are built once and reused; the rotation is rebuilt
        // on every cycle.
        v.post(new Runnable() {

            @Override
            public void run() {
                final ImageView raioSuperiorEsquerdo = (ImageView) v.findViewById(R.id.imgRaioSuperiorEsquerdo);
                final ImageView raioInferiorEsquerdo = (ImageView) v.findViewById(R.id.imgRaioInferiorEsquerdo);
                final ImageView raioSuperiorDireito = (ImageView) v.findViewById(R.id.imgRaioSuperiorDireito);
                final ImageView raioInferiorDireito = (ImageView) v.findViewById(R.id.imgRaioInferiorDireito);

                final int DURACAO = 1000;
                final int REPETICOES = 5;

                // The four ray animations differ only in their last two arguments, one pair per
                // ray. They share DURACAO and REPETICOES, so all four end together.
                final ScaleAnimation raioAnim1 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 0f, 0f);
                final ScaleAnimation raioAnim2 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 1f, 0f);
                final ScaleAnimation raioAnim3 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 0f, 1f);
                final ScaleAnimation raioAnim4 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 1f, 1f);

                // Only raioAnim1 has a listener, on the assumption that it finishes at the same
                // moment as the other three.
                raioAnim1.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // fim da animacao. comeca a mexer o ponteiro

                        // oculta os raios
                        raioSuperiorEsquerdo.setVisibility(View.INVISIBLE);
                        // The rays are hidden before the pointer turns, so the pointer spins on
                        // its own.
                        raioSuperiorDireito.setVisibility(View.INVISIBLE);
                        raioInferiorEsquerdo.setVisibility(View.INVISIBLE);
                        raioInferiorDireito.setVisibility(View.INVISIBLE);

                        // The pointer is looked up on every cycle, inside the callback rather than
                        // once up front.
                        final ImageView imgPonteiro = (ImageView) v.findViewById(R.id.imgPonteiro);

                        // A full turn about the pointer's own centre: both pivots are
                        // RELATIVE_TO_SELF at 0.5.
                        RotateAnimation rotacaoPonteiro = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotacaoPonteiro.setDuration(500L);
                        // A repeat count of 5 means six plays in total: 6 × 500 ms = 3000 ms of
                        // spinning per cycle.
                        rotacaoPonteiro.setRepeatCount(5);
                        rotacaoPonteiro.setFillAfter(true);
                        // Filling both before and after holds the start and end frames. Since 0
                        // and 360 degrees coincide, the pointer rests upright between cycles.
                        rotacaoPonteiro.setFillBefore(true);
                        rotacaoPonteiro.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                // termina de mexer o ponteiro

                                // exibe os raios
                                raioSuperiorEsquerdo.startAnimation(raioAnim1);
                                // The same four instances are restarted, so raioAnim1's listener
                                // fires again and the loop continues.
                                raioSuperiorDireito.startAnimation(raioAnim2);
                                raioInferiorEsquerdo.startAnimation(raioAnim3);
                                raioInferiorDireito.startAnimation(raioAnim4);
                            }
                        });

                        imgPonteiro.startAnimation(rotacaoPonteiro);
                    }
                });

                // inicia a animacao
                raioSuperiorEsquerdo.startAnimation(raioAnim1);
                // Starts all four rays at once. Only the end of raioAnim1 advances the sequence.
                raioSuperiorDireito.startAnimation(raioAnim2);
                raioInferiorEsquerdo.startAnimation(raioAnim3);
                raioInferiorDireito.startAnimation(raioAnim4);

            }
        });
    }
    
    /**
     * Método de animação da dica 6.
     * 
     * Sequência do laço:
     * 
     * 1. Anima o dente inteiro e depois o troca pelo dente quebrado.
     * 2. Anima os quatro raios.
     * 3. Troca o dente quebrado pelo inteiro com efeito de fading e volta a 1.
     * 
     * @param v Objeto do android que representa o layout
     */
    private void animacaoDica6(final View v) {
        // Loop: the whole tooth plays mudarImplante, then is swapped for the broken tooth while
        // the rays scale, then the broken tooth fades out as the whole tooth fades back in, and
        // mudarImplante starts again.
        v.post(new Runnable() {
            
            @Override
            public void run() {
                final ImageView raioSuperiorEsquerdo = (ImageView) v.findViewById(R.id.imgRaioSuperiorEsquerdoAnim6);
                final ImageView raioInferiorEsquerdo = (ImageView) v.findViewById(R.id.imgRaioInferiorEsquerdoAnim6);
                final ImageView raioSuperiorDireito = (ImageView) v.findViewById(R.id.imgRaioSuperiorDireitoAnim6);
                final ImageView raioInferiorDireito = (ImageView) v.findViewById(R.id.imgRaioInferiorDireitoAnim6);
                final ImageView denteInteiro = (ImageView) v.findViewById(R.id.imgDente);
                final ImageView denteQuebrado = (ImageView) v.findViewById(R.id.imgDenteQuebrado);
                // The broken tooth starts hidden. Each cycle also hides it again when
                // mudarImplante starts.
                denteQuebrado.setVisibility(View.INVISIBLE);
                
                // Half the ray duration used by tips 5 and 7: 5 repeats at 500 ms each.
                final int DURACAO = 500;
                final int REPETICOES = 5;
                
                final ScaleAnimation raioAnim1 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 0f, 0f);
                final ScaleAnimation raioAnim2 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 1f, 0f);
                final ScaleAnimation raioAnim3 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 0f, 1f);
                final ScaleAnimation raioAnim4 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 1f, 1f);
                
                // Built once and reused as the first step of every cycle.
                final ScaleAnimation mudarImplante = AnimUtils.scaleHeight(1000, 1000, 1, 1f);
                
                mudarImplante.setAnimationListener(new Animation.AnimationListener() {
                    
                    @Override
                    public void onAnimationStart(Animation animation) {
                        
                        // At the start of each cycle, the broken tooth and all four rays are
                        // hidden so only the whole tooth shows.
                        denteQuebrado.setVisibility(View.INVISIBLE);
                        raioSuperiorEsquerdo.setVisibility(View.INVISIBLE);
                        raioInferiorEsquerdo.setVisibility(View.INVISIBLE);
                        raioSuperiorDireito.setVisibility(View.INVISIBLE);
                        raioInferiorDireito.setVisibility(View.INVISIBLE);
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        
                    }
                    
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        
                        // The swap to the broken tooth is a plain visibility change, with no fade.
                        denteInteiro.setVisibility(View.INVISIBLE);
                        denteQuebrado.setVisibility(View.VISIBLE);
                        
                        // The listener is set again on every cycle. setAnimationListener replaces
                        // the previous listener, so listeners do not pile up.
                        raioAnim1.setAnimationListener(new Animation.AnimationListener() {
                            
                            @Override
                            public void onAnimationStart(Animation animation) {
                                
                            }
                            
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                
                            }
                            
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                
                                // Fade-out and fade-in share the same 1000 ms duration, so the
                                // chain waits only on the fade-in.
                                AnimationSet animFadeOutQuebrado = AnimUtils.fadeOut(1000);
                                
                                final AnimationSet animFadeInImplants = AnimUtils.fadeIn(1000);
                                animFadeInImplants.setAnimationListener(new Animation.AnimationListener() {
                                    
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        
                                    }
                                    
                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                        
                                    }
                                    
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Restarting mudarImplante on the whole tooth closes the
                                        // loop.
                                        denteInteiro.startAnimation(mudarImplante);
                                        
                                    }
                                });
                                
                                // The fade-in is started on denteInteiro even though it was set
                                // INVISIBLE when the rays began.
                                denteInteiro.startAnimation(animFadeInImplants);
                                denteQuebrado.startAnimation(animFadeOutQuebrado);
                                
                            }
                        });
                        
                        // inicia a animacao
                        raioSuperiorEsquerdo.startAnimation(raioAnim1);
                        // All four rays start together. Only raioAnim1's end moves the sequence
                        // on.
                        raioSuperiorDireito.startAnimation(raioAnim2);
                        raioInferiorEsquerdo.startAnimation(raioAnim3);
                        raioInferiorDireito.startAnimation(raioAnim4);
                    }
                });
                
                // Starts the first cycle. The remaining steps run from the listeners.
                denteInteiro.startAnimation(mudarImplante);
            }
        });
    }
    
    /** Método de animação da dica 7
    * 
    * Sequência do laço:
    * 
    * 1. Desliza a arcada inferior para baixo.
    * 2. Desliza a arcada inferior de volta para cima.
    * 3. Anima os quatro raios.
    * 4. Volta a efetuar a animação mostrada em 1.
    * 
    * @param v Objeto do android que representa o layout
    */
    private void animacaoDica7(final View v) {
        // calcula o tamanho do deslocamento com base no tamanho da tela
        DisplayMetrics metrics = new DisplayMetrics();
        // Unlike the other tips, the offset is computed synchronously during onCreateView, while
        // the fragment is attached, and is then captured by the Runnable.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // On a 1080-pixel-wide display this is 27 pixels, the same travel as tip 1.
        final int deslocamento = metrics.widthPixels / 40;
        
        // Loop: the lower arch slides down and back up, then the four rays scale, then the arch
        // slides down again.
        v.post(new Runnable() {
            
            @Override
            public void run() {
                final ImageView raioSuperiorEsquerdo = (ImageView) v.findViewById(R.id.imgRaioSuperiorEsquerdoAnim7);
                final ImageView raioInferiorEsquerdo = (ImageView) v.findViewById(R.id.imgRaioInferiorEsquerdoAnim7);
                final ImageView raioSuperiorDireito = (ImageView) v.findViewById(R.id.imgRaioSuperiorDireitoAnim7);
                final ImageView raioInferiorDireito = (ImageView) v.findViewById(R.id.imgRaioInferiorDireitoAnim7);
                
                // esconde os raios desta animacao
                raioSuperiorEsquerdo.setVisibility(View.INVISIBLE);
                // The rays start hidden and appear only through their animations after the arch
                // returns.
                raioInferiorEsquerdo.setVisibility(View.INVISIBLE);
                raioSuperiorDireito.setVisibility(View.INVISIBLE);
                raioInferiorDireito.setVisibility(View.INVISIBLE);
                
                final ImageView imgViewInferior = (ImageView) v.findViewById(R.id.dentesInferiorAnim7);
                // Built once and restarted by the ray listener at the end of every cycle.
                final TranslateAnimation slideDownInferior = AnimUtils.slideUpDown(1000, 1, 1000, deslocamento);
                // Fill-after holds the arch at its lowered position until the upward slide starts.
                slideDownInferior.setFillAfter(true);
                slideDownInferior.setAnimationListener(new Animation.AnimationListener() {
                    
                    @Override
                    public void onAnimationStart(Animation animation) {
                        
                    }
                    
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        
                    }
                    
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The upward slide, with the negated offset, is rebuilt on every cycle.
                        TranslateAnimation slideUpInferior = AnimUtils.slideUpDown(1000, 1, 1000, -deslocamento);
                        slideUpInferior.setFillAfter(true);
                        slideUpInferior.setAnimationListener(new Animation.AnimationListener() {
                            
                            @Override
                            public void onAnimationStart(Animation animation) {
                                
                            }
                            
                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                
                            }
                            
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The ray animations and their listener are rebuilt on every
                                // cycle, unlike tips 5 and 6, which reuse theirs.
                                final int DURACAO = 1000;
                                final int REPETICOES = 5;
                                final ScaleAnimation raioAnim1 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 0f, 0f);
                                final ScaleAnimation raioAnim2 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 1f, 0f);
                                final ScaleAnimation raioAnim3 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 0f, 1f);
                                final ScaleAnimation raioAnim4 = AnimUtils.scaleWeight(DURACAO, REPETICOES, 1f, 1f);
                                
                                // Only raioAnim1 is watched. It shares DURACAO and REPETICOES with
                                // the other three, so they end together.
                                raioAnim1.setAnimationListener(new Animation.AnimationListener() {
                                    
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        
                                    }
                                    
                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                        
                                    }
                                    
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // Restarting the shared downward slide begins the next
                                        // cycle.
                                        imgViewInferior.startAnimation(slideDownInferior);
                                    }
                                });
                                
                                // inicia a animacao
                                raioSuperiorEsquerdo.startAnimation(raioAnim1);
                                raioSuperiorDireito.startAnimation(raioAnim2);
                                raioInferiorEsquerdo.startAnimation(raioAnim3);
                                raioInferiorDireito.startAnimation(raioAnim4);
                            }
                        });
                        
                        // Starts the return trip once the downward slide has ended.
                        imgViewInferior.startAnimation(slideUpInferior);
                    }
                });
                
                // Starts the first cycle.
                imgViewInferior.startAnimation(slideDownInferior);
            }
        });
    }
    
    /**
     * Dica 8: anima a seta para baixo
     * 
     * @param v Objeto do android que representa a view
     */
    private void animacaoDica8(final View v) {
        // esconde o centro da animação em telas muito pequenas
        if (measuredHeight <= Constantes.HEIGTH_320) {
            // Runs synchronously before the post, so the centre block is already GONE by the first
            // layout pass. Heights above Constantes.HEIGTH_320 keep it.
            RelativeLayout centroAnim8 = (RelativeLayout) v.findViewById(R.id.centroAnim8);
            centroAnim8.setVisibility(View.GONE);
        }

        // Animates only the arrow, shown by onCreateView for index 7, using the three-argument
        // slideUpDown overload. There is no chaining, so its looping depends on AnimUtils alone.
        v.post(new Runnable() {

            @Override
            public void run() {
                // calcula o tamanho do deslocamento com base no tamanho da tela
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                
                // On a 1080-pixel-wide display the arrow travels 27 pixels.
                final int deslocamento = metrics.widthPixels / 40;
                ImageView arrowDown = (ImageView) v.findViewById(R.id.arrowDown);
                TranslateAnimation slideUpDown = AnimUtils.slideUpDown(500, 1000, deslocamento);

                // The listener's callbacks are all empty, so attaching it changes nothing about
                // how the animation runs.
                slideUpDown.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }
                });

                arrowDown.startAnimation(slideUpDown);
            }
        });
    }
    
    /**
     * Writes both values so onCreate can restore them. KEY_CONTENT must be present, because
     * onCreate reads KEY_DICA only when that key exists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // mContent is never null after newInstance, so the restored text is always a real string.
        outState.putString(KEY_CONTENT, mContent);
        outState.putInt(KEY_DICA, idDica);
    }
}
