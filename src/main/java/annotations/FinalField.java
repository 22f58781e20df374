/*
 * Marker annotation for fields with no elements, kept at run time and itself tagged with a
 * ModifierSpec whose modifier is ModifierKind.FINAL.
 */
package annotations;

import app.annotation.ModifierKind;
import app.annotation.ModifierSpec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ModifierSpec(modifier = ModifierKind.FINAL)
public @interface FinalField {
}
