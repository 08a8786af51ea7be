/*
 * Maps Alerta objects to the des_alerta SQLite table for DBFlow. It declares the two column
 * properties, creates the table, and binds model values into the insert, update and delete
 * statements whose SQL it also returns. Each bind method fills placeholders in the same column
 * order as its matching query string, so the two must change together. Reads go the other way
 * through loadFromCursor, and exists and getPrimaryConditionClause look rows up by _id.
 */
package com.pelnozo.bean;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Alerta_Table extends ModelAdapter<Alerta> {

  public static final Property<Long> _id = new Property<Long>(Alerta.class, "_id");

  public static final Property<String> nm_alerta = new Property<String>(Alerta.class, "nm_alerta");

  /**
   * Holds the columns in table order, _id then nm_alerta, matching the creation and insert
   * queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, nm_alerta
  };

  public Alerta_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Alerta> getModelClass() {
    return Alerta.class;
  }

  @Override
  public final Alerta newInstance() {
    return new Alerta();
  }

  @Override
  public final Property getProperty(String name) {
    // Quotes the name first, so both _id and `_id` match; any other name, including another
    // table's column, throws.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`_id`": {
        return _id;
      }
      case "`nm_alerta`": {
        return nm_alerta;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Alerta model) {
    values.put("`_id`", model.getId());
    values.put("`nm_alerta`", model.getNmAlerta());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Alerta model, int start) {
    // Placeholders are offset by start, so with start 0 the id fills the first ? of the insert
    // query and the name the second.
    statement.bindNumberOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.getNmAlerta());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Alerta model) {
    // Three placeholders: 1 and 2 are the new _id and nm_alerta values for SET, and 3 is the _id
    // for WHERE; for id 7 the binds are 7, name, 7, so an update leaves the key as it was.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.getNmAlerta());
    statement.bindNumberOrNull(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Alerta model) {
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Alerta model) {
    // A NULL or absent _id loads as null rather than 0, which Alerta.save reads as a row not yet
    // inserted.
    model.setId(cursor.getLongOrDefault("_id", null));
    model.setNmAlerta(cursor.getStringOrDefault("nm_alerta"));
  }

  @Override
  public final boolean exists(Alerta model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Alerta.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Alerta model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `des_alerta`(`_id`,`nm_alerta`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `des_alerta` SET `_id`=?,`nm_alerta`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `des_alerta` WHERE `_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // PRIMARY KEY on a single INTEGER column makes _id the SQLite rowid, so inserting a null id
    // gets a new number, which is what Alerta.save stores back; IF NOT EXISTS leaves an existing
    // table and its rows untouched.
    return "CREATE TABLE IF NOT EXISTS `des_alerta`(`_id` INTEGER, `nm_alerta` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getTableName() {
    return "`des_alerta`";
  }
}
