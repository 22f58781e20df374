package app.viewmodel;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.v0_2;

/** Factory that creates view models through the registered initializers. */
public final class InitializerViewModelFactory implements v0_2.b_2 {

    @fp.d_2
    public final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(@fp.d_2 final ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @fp.d_2
    @SuppressWarnings("unchecked")
    @Override
    public <T extends t0_2> T b(
            @fp.d_2 Class<T> modelClass, @fp.d_2 CreationExtras extras) {
        T viewModel = null;
        for (ViewModelInitializer<?> initializer : initializers) {
            // Classes are matched exactly: a subclass or superclass of modelClass never matches.
            // The loop does not stop at a match, so the last matching initializer decides the
            // result.
            if (initializer.getClazz().equals(modelClass)) {
                Object created = initializer.getInitializer().S(extras);
                viewModel = created instanceof t0_2 ? (T) created : null;
            }
        }
        // Reached both when no class matched and when the chosen initializer returned null or a
        // non-t0_2 object.
        if (viewModel == null) {
            throw new IllegalArgumentException(
                    "No initializer set for given class " + modelClass.getName());
        }
        return viewModel;
    }
}
