/*
 * Deprecated method annotation that holds a string array in value(); it is recorded in class files
 * but not kept at run time.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
@Deprecated
public @interface MethodNotes {

    String[] value();

}
