/*
 * Runtime-visible annotation with one required string member, discriminator, readable by
 * reflection.
 */
package app.model.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassDiscriminator {
    String discriminator();
}
