package com.pelnozo.bean;

import lombok.Getter;

public class ResumoDor {

    // nivel de dor, de 1 a 5
    @Getter
    private Integer id;

    // quantidade de avaliacoes com esse nivel de dor
    @Getter
    private Integer qtde;

    public ResumoDor(Integer id) {
        this.id = id;
    }

    public ResumoDor(Integer id, Integer qtde) {
        this.id = id;
        this.qtde = qtde;
    }
}
