package app.viewmodel;

import kotlin.DslMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker annotation for the view model initializer DSL. */
@DslMarker
@Retention(RetentionPolicy.RUNTIME)
public @interface InitializerDsl {
}
