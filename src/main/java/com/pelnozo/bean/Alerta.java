/*
 * Persists an alert name in the des_alerta table through DBFlow; Lombok writes the accessors that
 * Alerta_Table uses to bind and load the Long _id and the nm_alerta text.
 */
package com.pelnozo.bean;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Table(database = PelnozoDb.class, name = "des_alerta")
public class Alerta extends BaseModel {

    @Getter
    @Setter
    @PrimaryKey
    @Column(name = "_id")
    private Long id;

    @Getter
    @Setter
    @Column(name = "nm_alerta")
    private String nmAlerta;

    public Alerta() {
    }

    public Alerta(String nmAlerta) {
        this.nmAlerta = nmAlerta;
    }

    public Alerta(Integer idAlerta, String nmAlerta) {
        // Widens the Integer id to Long; a null id stays null, so save treats the object as not
        // yet inserted.
        this.id = idAlerta == null ? null : idAlerta.longValue();
        this.nmAlerta = nmAlerta;
    }

    // Inserts first when no id is set yet so the generated id is kept on the model
    @Override
    public boolean save() {
        if (this.id == null) {
            this.id = this.insert();
        }
        // Once the id is set, the base save finds the row and updates it rather than adding a
        // second one.
        return super.save();
    }

}
