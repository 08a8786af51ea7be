/*
 * Stand-in for DBFlow 4, which no registry here serves: a small working replacement,
 * written from this project's callers, on Android's own SQLite.
 */
package com.raizlabs.android.dbflow.sql.language;

/** A condition of a WHERE clause. */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query);
}
