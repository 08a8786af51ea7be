/*
 * Maps Frase objects to the des_frase table for DBFlow, pairing each SQL string it returns with a
 * bind method that fills the placeholders in the same column order. The key is an Integer, so it
 * is bound as a number and loaded with getIntOrDefault. Lookups for exists, update and delete all
 * filter on _id through getPrimaryConditionClause.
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

public final class Frase_Table extends ModelAdapter<Frase> {

  public static final Property<Integer> _id = new Property<Integer>(Frase.class, "_id");

  public static final Property<String> nm_frase = new Property<String>(Frase.class, "nm_frase");

  /**
   * Column order here, _id then nm_frase, is the order used by the creation and insert queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, nm_frase
  };

  public Frase_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Frase> getModelClass() {
    return Frase.class;
  }

  @Override
  public final Frase newInstance() {
    return new Frase();
  }

  @Override
  public final Property getProperty(String name) {
    // Unquoted and backtick-quoted names both match after quoting; a column from another table
    // throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`_id`": {
        return _id;
      }
      case "`nm_frase`": {
        return nm_frase;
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
  public final void bindToInsertValues(ContentValues values, Frase model) {
    values.put("`_id`", model.getIdFrase());
    values.put("`nm_frase`", model.getNmFrase());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Frase model, int start) {
    // With start 0, the id goes to the first ? of the insert query and the text to the second; a
    // null id is bound as SQL NULL.
    statement.bindNumberOrNull(start + 1, model.getIdFrase());
    statement.bindStringOrNull(start + 2, model.getNmFrase());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Frase model) {
    // Binds the id twice, once for SET and once for WHERE, so id 3 with text t gives 3, t, 3 and
    // the row keeps its key.
    statement.bindNumberOrNull(1, model.getIdFrase());
    statement.bindStringOrNull(2, model.getNmFrase());
    statement.bindNumberOrNull(3, model.getIdFrase());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Frase model) {
    statement.bindNumberOrNull(1, model.getIdFrase());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Frase model) {
    // A NULL _id comes back as null rather than 0, and a NULL nm_frase comes back as null.
    model.setIdFrase(cursor.getIntOrDefault("_id", null));
    model.setNmFrase(cursor.getStringOrDefault("nm_frase"));
  }

  @Override
  public final boolean exists(Frase model, DatabaseWrapper wrapper) {
    // Runs a count filtered by the key clause; the result is true only when a row with this _id is
    // found.
    return SQLite.selectCountOf()
    .from(Frase.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Frase model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.getIdFrase()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `des_frase`(`_id`,`nm_frase`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `des_frase` SET `_id`=?,`nm_frase`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `des_frase` WHERE `_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The single INTEGER primary key becomes the SQLite rowid, so an insert with a null id is
    // given a new number; IF NOT EXISTS keeps an existing table as it is.
    return "CREATE TABLE IF NOT EXISTS `des_frase`(`_id` INTEGER, `nm_frase` TEXT, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getTableName() {
    return "`des_frase`";
  }
}
