/*
 * Persists a phrase text in the des_frase table through DBFlow, keyed by an Integer _id that
 * Frase_Table binds and loads.
 */
package com.pelnozo.bean;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Table(database = PelnozoDb.class, name = "des_frase")
public class Frase extends BaseModel {

    @Getter
    @Setter
    @PrimaryKey
    @Column(name = "_id")
    private Integer idFrase;

    @Getter
    @Setter
    @Column(name = "nm_frase")
    private String nmFrase;

    public Frase() {
    }

    /**
     * Leaves idFrase null; unlike Alerta and Pesquisa, this class has no save override that writes
     * the inserted id back onto the object.
     */
    public Frase(String nmFrase) {
        this.nmFrase = nmFrase;
    }

    public Frase(Integer idFrase, String nmFrase) {
        this.idFrase = idFrase;
        this.nmFrase = nmFrase;
    }
}
