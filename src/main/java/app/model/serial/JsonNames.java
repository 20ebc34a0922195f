/*
 * Runtime-visible annotation carrying an array of string names, readable through reflection.
 */
package app.model.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
