/*
 * Source-only method annotation holding a required string value and an optional array of nested
 * Mapping entries. Each Mapping pairs an int value with a required name and a mask that defaults
 * to 0. Because Mapping's @Target is empty, it can only appear as an element value inside another
 * annotation, such as intMapping, and never directly on a declaration.
 */
package app.annotation2;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodMapping {

    @NonNull String value();

    @NonNull Mapping[] intMapping() default {};

    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    @interface Mapping {

        int value();

        @NonNull
        String name();

        int mask() default 0;
    }
}
