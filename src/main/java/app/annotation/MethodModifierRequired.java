/*
 * Marks methods, kept in class files but not at runtime, and through ModifierSpec lists the
 * modifiers public, private, static and final.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
@ModifierSpec(modifier = {ModifierKind.PUBLIC, ModifierKind.PRIVATE, ModifierKind.STATIC, ModifierKind.FINAL})
public @interface MethodModifierRequired {

}
