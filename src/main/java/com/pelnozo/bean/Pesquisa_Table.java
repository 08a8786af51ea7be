/*
 * Maps Pesquisa objects to the des_pesquisa table for DBFlow with four columns: the Long key, the
 * date text and two Integer values. Every SQL string it returns has a bind method that fills
 * placeholders in the order of ALL_COLUMN_PROPERTIES. A column that is added or moved must
 * therefore change the query, the binds and loadFromCursor together. Rows are found by _id alone,
 * through getPrimaryConditionClause, for exists, update and delete.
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

public final class Pesquisa_Table extends ModelAdapter<Pesquisa> {

  public static final Property<Long> _id = new Property<Long>(Pesquisa.class, "_id");

  public static final Property<String> dt_pesquisa = new Property<String>(Pesquisa.class, "dt_pesquisa");

  /**
   * The column is vl_estava_apertados while the model field is vlEstavaApertado; this property and
   * the bind and load methods use the column name.
   */
  public static final Property<Integer> vl_estava_apertados = new Property<Integer>(Pesquisa.class, "vl_estava_apertados");

  public static final Property<Integer> vl_dor = new Property<Integer>(Pesquisa.class, "vl_dor");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{_id, dt_pesquisa, vl_estava_apertados, vl_dor
  };

  public Pesquisa_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Pesquisa> getModelClass() {
    return Pesquisa.class;
  }

  @Override
  public final Pesquisa newInstance() {
    return new Pesquisa();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are quoted before matching, so dt_pesquisa and `dt_pesquisa` both resolve; unknown
    // names throw.
    switch (QueryBuilder.quoteIfNeeded(name)) {
      case "`_id`": {
        return _id;
      }
      case "`dt_pesquisa`": {
        return dt_pesquisa;
      }
      case "`vl_estava_apertados`": {
        return vl_estava_apertados;
      }
      case "`vl_dor`": {
        return vl_dor;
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
  public final void bindToInsertValues(ContentValues values, Pesquisa model) {
    // ContentValues keys carry the same backticks as the table's SQL.
    values.put("`_id`", model.get_id());
    values.put("`dt_pesquisa`", model.getDtPesquisa());
    values.put("`vl_estava_apertados`", model.getVlEstavaApertado());
    values.put("`vl_dor`", model.getVlDor());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Pesquisa model, int start) {
    // Positions start+1 to start+4 follow the insert query's column list: id, date, then the two
    // Integer values.
    statement.bindNumberOrNull(start + 1, model.get_id());
    statement.bindStringOrNull(start + 2, model.getDtPesquisa());
    statement.bindNumberOrNull(start + 3, model.getVlEstavaApertado());
    statement.bindNumberOrNull(start + 4, model.getVlDor());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Pesquisa model) {
    // Five placeholders: four for SET in column order and the fifth for WHERE; for id 12,
    // positions 1 and 5 both get 12, so the key stays the same.
    statement.bindNumberOrNull(1, model.get_id());
    statement.bindStringOrNull(2, model.getDtPesquisa());
    statement.bindNumberOrNull(3, model.getVlEstavaApertado());
    statement.bindNumberOrNull(4, model.getVlDor());
    statement.bindNumberOrNull(5, model.get_id());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Pesquisa model) {
    statement.bindNumberOrNull(1, model.get_id());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pesquisa model) {
    model.set_id(cursor.getLongOrDefault("_id", null));
    model.setDtPesquisa(cursor.getStringOrDefault("dt_pesquisa"));
    // Integer columns load as null when NULL, so a stored NULL vl_dor replaces the model's default
    // of 0.
    model.setVlEstavaApertado(cursor.getIntOrDefault("vl_estava_apertados", null));
    model.setVlDor(cursor.getIntOrDefault("vl_dor", null));
  }

  @Override
  public final boolean exists(Pesquisa model, DatabaseWrapper wrapper) {
    // True only when the count query finds a row whose _id equals the model's.
    return SQLite.selectCountOf()
    .from(Pesquisa.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pesquisa model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(_id.eq(model.get_id()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `des_pesquisa`(`_id`,`dt_pesquisa`,`vl_estava_apertados`,`vl_dor`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `des_pesquisa` SET `_id`=?,`dt_pesquisa`=?,`vl_estava_apertados`=?,`vl_dor`=? WHERE `_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `des_pesquisa` WHERE `_id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // dt_pesquisa is plain TEXT, so dates are stored as the model's strings; the single INTEGER
    // primary key makes _id the rowid, which is the number Pesquisa.save gets back from insert.
    return "CREATE TABLE IF NOT EXISTS `des_pesquisa`(`_id` INTEGER, `dt_pesquisa` TEXT, `vl_estava_apertados` INTEGER, `vl_dor` INTEGER, PRIMARY KEY(`_id`))";
  }

  @Override
  public final String getTableName() {
    return "`des_pesquisa`";
  }
}
