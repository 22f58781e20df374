/*
 * Meta-annotation used on annotation types such as MethodModifierRequired to name modifiers as
 * ModifierKind values, with a deprecated javax.lang.model Modifier form; class retention.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
public @interface ModifierSpec {

    @Deprecated
    Modifier[] value() default {};

    ModifierKind[] modifier() default {};
}
