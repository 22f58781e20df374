package app.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;

/** Helpers for registering view model initializers and building a factory from them. */
public final class InitializerFunctionsKt {
    /**
     * Adds an `initializer` block to the initializer list. The block is registered under the
     * given view model class.
     *
     * @param <VM> The ViewModel type that will be handled by the `initializer` function.
     * @param clazz The ViewModel class the factory is asked for.
     * @param initializer An expression that constructs an initial ViewModel.
     */
    public static final <VM extends ViewModel> void viewModelInitializer(
            final InitializerBuilder builder, final Class<VM> clazz, final Function1<? super CreationExtras, ? extends VM> initializer) {
        // The key is derived from VM's class, so the factory, which matches classes exactly,
        // finds this entry when it is asked for that class.
        builder.addInitializer(Reflection.getOrCreateKotlinClass(clazz), initializer);
    }

    /** Creates a view model factory with the given `builder` block. */
    @NotNull
    public static final ViewModelProvider.Factory buildViewModelFactory(@NotNull Function1<? super InitializerBuilder, Unit> builder) {
        // Each call gets a fresh builder. The block must register every initializer before
        // returning, because build() runs right after it.
        var builderInstance = new InitializerBuilder();
        builder.invoke(builderInstance);
        return builderInstance.build();
    }
}
