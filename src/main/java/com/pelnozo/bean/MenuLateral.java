/*
 * Plain in-memory pair of an Integer id and a String name, with Lombok accessors and no database
 * mapping.
 */
package com.pelnozo.bean;

import lombok.Getter;
import lombok.Setter;

public class MenuLateral {

    @Getter
    @Setter
    private Integer idMenuLateral;

    @Getter
    @Setter
    private String nmMenuLateral;

    public MenuLateral(Integer idMenuLateral, String nmMenuLateral) {
        this.idMenuLateral = idMenuLateral;
        this.nmMenuLateral = nmMenuLateral;
    }
}
