/*
 * Stores one dated record in the des_pesquisa table through DBFlow, with two Integer values, and
 * can be serialized and sorted by its date string.
 */
package com.pelnozo.bean;

import com.pelnozo.util.Utils;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Table(database = PelnozoDb.class, name = "des_pesquisa")
public class Pesquisa extends BaseModel implements Serializable, Comparable<Pesquisa> {

    /**
     * Fixed so that serialized instances stay readable as long as the class remains compatible.
     */
    private static final long serialVersionUID = 2372906329923466809L;

    @Getter
    @Setter
    @PrimaryKey
    @Column(name = "_id")
    private Long _id;

    @Getter
    @Setter
    @Column(name = "dt_pesquisa")
    private String dtPesquisa;

    @Getter
    @Setter
    @Column(name = "vl_estava_apertados")
    private Integer vlEstavaApertado;

    /**
     * New objects start at 0, but loading a row whose vl_dor is NULL sets the field to null.
     */
    @Getter
    @Setter
    @Column(name = "vl_dor")
    private Integer vlDor = 0;

    @Override
    public int compareTo(Pesquisa pesquisa) {
        // Parses both date strings with Utils.dateToCalendar and compares the Calendars by time,
        // so sorting puts the earlier date first.
        return Utils.dateToCalendar(getDtPesquisa()).compareTo(Utils.dateToCalendar(pesquisa.getDtPesquisa()));
    }

    // Inserts first when no id is set yet so the generated id is kept on the model
    @Override
    public boolean save() {
        if (this._id == null) {
            this._id = this.insert();
        }
        // With _id now set, the base save updates the inserted row instead of adding another.
        return super.save();
    }
}
