package app.viewmodel;

import aj.t2_2;

import ak.l_2;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.v0_2;

import bk.m1_2;

/** Helpers for registering view model initializers and building a factory from them. */
public final class InitializerFunctionsKt {
    /**
     * Adds an `initializer` block to the initializer list. The block is registered under the
     * base view model class.
     *
     * @param <VM> The ViewModel type that will be handled by the `initializer` function.
     * @param initializer An expression that constructs an initial ViewModel.
     */
    public static final <VM extends t0_2> void viewModelInitializer(
            final InitializerBuilder builder, final l_2<? super CreationExtras, ? extends VM> initializer) {
        // The key is derived from t0_2.class, not from VM. Because the factory matches classes
        // exactly, it only finds this entry when it is asked for t0_2 itself.
        builder.addInitializer(m1_2.d(t0_2.class), initializer);
    }

    /** Creates a view model factory with the given `builder` block. */
    @fp.d_2
    public static final v0_2.b_2 buildViewModelFactory(@fp.d_2 l_2<? super InitializerBuilder, t2_2> builder) {
        // Each call gets a fresh builder. The block must register every initializer before
        // returning, because build() runs right after it.
        var builderInstance = new InitializerBuilder();
        builder.S(builderInstance);
        return builderInstance.build();
    }
}
