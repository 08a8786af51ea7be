/*
 * Stand-in for DBFlow 4, which no registry here serves: a small working replacement,
 * written from this project's callers, on Android's own SQLite.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** The column that identifies a row. */
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
