package app.annotation2;

import e.p0_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention: these values exist only for compile-time tools.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface MethodMapping {

    @p0_2 String value();

    @p0_2 Mapping[] intMapping() default {};

    @Retention(RetentionPolicy.SOURCE)
    @Target({})
    @interface Mapping {

        int value();

        @p0_2
        String name();

        // Defaults to 0 when omitted.
        int mask() default 0;
    }
}
