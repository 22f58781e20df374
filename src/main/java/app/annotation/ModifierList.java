/*
 * Meta-annotation placed on annotation types to list modifiers, either as javax.lang.model
 * Modifier values in the deprecated value or as ModifierKind values; both default empty.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

/**
 * 包含的 Modifier 修饰符
 *
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.ANNOTATION_TYPE})
public @interface ModifierList {

    @Deprecated
    Modifier[] value() default {};

    ModifierKind[] modifier() default {};
}
