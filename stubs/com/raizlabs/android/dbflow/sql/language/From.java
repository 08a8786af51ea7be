/*
 * Stand-in for DBFlow 4, which no registry here serves: a small working replacement,
 * written from this project's callers, on Android's own SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A statement on one table, with its WHERE conditions, ready to run. */
public class From<T> {

    private final String statement;
    private final ModelAdapter<T> adapter;
    private final List<SQLOperator> conditions = new ArrayList<>();

    From(String statement, Class<T> table) {
        this.statement = statement;
        this.adapter = FlowManager.getModelAdapter(table);
    }

    public From<T> where(SQLOperator... conditions) {
        Collections.addAll(this.conditions, conditions);
        return this;
    }

    public String getQuery() {
        StringBuilder query = new StringBuilder(statement).append(" FROM ").append(adapter.getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(query);
        }
        return query.toString();
    }

    public List<T> queryList() {
        return adapter.loadAll(adapter.getDatabase().rawQuery(getQuery()));
    }

    /** The first row, or null where there is none. */
    public T querySingle() {
        List<T> models = adapter.loadAll(adapter.getDatabase().rawQuery(getQuery() + " LIMIT 1"));
        return models.isEmpty() ? null : models.get(0);
    }

    /** Whether the count this statement selects is above zero. */
    public boolean hasData(DatabaseWrapper wrapper) {
        return wrapper.longForQuery(getQuery()) > 0;
    }

    public void execute() {
        adapter.getDatabase().execSQL(getQuery());
    }
}
