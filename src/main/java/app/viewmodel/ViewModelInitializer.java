package app.viewmodel;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

/**
 * Holds a view model class and the initializer that creates it, for building a view model
 * factory with the [InitializerFunctionsKt.buildViewModelFactory] DSL.
 */
public final class ViewModelInitializer<T extends ViewModel> {
    @NotNull
    public final Class<T> clazz;
    @NotNull
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(
            @NotNull final Class<T> clazz,
            @NotNull final Function1<? super CreationExtras, ? extends T> initializer) {
        this.clazz = clazz;
        // This narrowing holds in use: the function only consumes CreationExtras and only produces
        // a T.
        this.initializer = (Function1<CreationExtras, T>) initializer;
    }

    @NotNull
    public final Class<T> getClazz() {
        return this.clazz;
    }

    @NotNull
    public final Function1<CreationExtras, T> getInitializer() {
        return this.initializer;
    }
}
