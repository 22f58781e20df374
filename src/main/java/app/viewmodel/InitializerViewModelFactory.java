package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import org.jetbrains.annotations.NotNull;

/** Factory that creates view models through the registered initializers. */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    public final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(@NotNull final ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @NotNull
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(
            @NotNull Class<T> modelClass, @NotNull CreationExtras extras) {
        T viewModel = null;
        for (ViewModelInitializer<?> initializer : initializers) {
            // Classes are matched exactly: a subclass or superclass of modelClass never matches.
            // The loop does not stop at a match, so the last matching initializer decides the
            // result.
            if (initializer.getClazz().equals(modelClass)) {
                Object created = initializer.getInitializer().invoke(extras);
                viewModel = created instanceof ViewModel ? (T) created : null;
            }
        }
        // Reached both when no class matched and when the chosen initializer returned null or a
        // non-ViewModel object.
        if (viewModel == null) {
            throw new IllegalArgumentException(
                    "No initializer set for given class " + modelClass.getName());
        }
        return viewModel;
    }
}
