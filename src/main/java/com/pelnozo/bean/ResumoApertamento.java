/*
 * Plain holder for two Integer counts, countSim and countNao, with Lombok accessors and no
 * database mapping.
 */
package com.pelnozo.bean;

import lombok.Getter;
import lombok.Setter;

public class ResumoApertamento {

    @Getter
    @Setter
    private Integer countSim;

    @Getter
    @Setter
    private Integer countNao;

    /**
     * Leaves both counts null until they are set.
     */
    public ResumoApertamento() {
    }

    public ResumoApertamento(Integer countSim, Integer countNao) {
        this.countSim = countSim;
        this.countNao = countNao;
    }
}
