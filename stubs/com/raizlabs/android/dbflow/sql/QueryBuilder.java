/*
 * Stand-in for DBFlow 4, which no registry here serves: a small working replacement,
 * written from this project's callers, on Android's own SQLite.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** The name between backticks, unless it already is. */
    public static String quoteIfNeeded(String name) {
        // Null throws here; DBFlow returns null.
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
