package app.viewmodel;

import aj.r_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker annotation for the view model initializer DSL. */
@r_2
@Retention(RetentionPolicy.RUNTIME)
public @interface InitializerDsl {
}
