package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: PackageTarget
 */

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PACKAGE})
public @interface PackageTarget {
}
