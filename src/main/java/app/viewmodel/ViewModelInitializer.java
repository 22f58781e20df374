package app.viewmodel;

import ak.l_2;

import androidx.lifecycle.t0_2;

/**
 * Holds a view model class and the initializer that creates it, for building a view model
 * factory with the [InitializerFunctionsKt.buildViewModelFactory] DSL.
 */
public final class ViewModelInitializer<T extends t0_2> {
    @fp.d_2
    public final Class<T> clazz;
    @fp.d_2
    public final l_2<CreationExtras, T> initializer;

    public ViewModelInitializer(
            @fp.d_2 final Class<T> clazz,
            @fp.d_2 final l_2<? super CreationExtras, ? extends T> initializer) {
        this.clazz = clazz;
        // This narrowing holds in use: the function only consumes CreationExtras and only produces
        // a T.
        this.initializer = (l_2<CreationExtras, T>) initializer;
    }

    @fp.d_2
    public final Class<T> getClazz() {
        return this.clazz;
    }

    @fp.d_2
    public final l_2<CreationExtras, T> getInitializer() {
        return this.initializer;
    }
}
