/*
 * Stand-in for DBFlow 4, which no registry here serves: a small working replacement,
 * written from this project's callers, on Android's own SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

/** A column compared with a value, the value written into the SQL as a literal. */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final T value;

    public Operator(String columnName, String operation, T value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query) {
        query.append(columnName).append(operation).append(literal(value));
    }

    static String literal(Object value) {
        if (value == null) {
            return "NULL";
        }
        return value instanceof Number ? value.toString() : DatabaseUtils.sqlEscapeString(value.toString());
    }

    /** column BETWEEN first AND second, both ends included. */
    public static class Between<T> implements SQLOperator {

        private final String columnName;
        private final T first;
        private T second;

        public Between(String columnName, T first) {
            this.columnName = columnName;
            this.first = first;
        }

        public Between<T> and(T second) {
            this.second = second;
            return this;
        }

        @Override
        public void appendConditionToQuery(StringBuilder query) {
            query.append(columnName).append(" BETWEEN ").append(literal(first)).append(" AND ").append(literal(second));
        }
    }
}
