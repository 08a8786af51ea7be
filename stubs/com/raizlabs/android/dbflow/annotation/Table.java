/*
 * Stand-in for DBFlow 4, which no registry here serves: a small working replacement,
 * written from this project's callers, on Android's own SQLite.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a model stored in the table {@link #name()} of the database {@link #database()}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();

    String name();
}
