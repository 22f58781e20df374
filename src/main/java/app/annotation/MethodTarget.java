package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * @description: Method Element Target
 */

@Documented
@Target({ElementType.METHOD})
public @interface MethodTarget {

}
