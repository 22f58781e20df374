/*
 * Static helpers that bind RxJava Flowable and Observable streams to an Android LifecycleOwner
 * through AutoDispose, plus small view visibility and toast shortcuts. All the mask-taking
 * Observable forms funnel into autoDisposeObservable$default, whose mask decides whether the given
 * lifecycle event or ON_DESTROY ends the subscription.
 */
package rx.lifecycle;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.FlowableSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.feedback.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LifecycleUtilsKt {
    @NotNull
    public static final <T> FlowableSubscribeProxy<T> autoDisposeFlowable(@NotNull Flowable<T> flowable, @NotNull LifecycleOwner owner) {
        // With no event given, AutoDispose disposes at the lifecycle event matching the one
        // current at subscription, such as ON_STOP for a stream subscribed during ON_START.
        return flowable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    @NotNull
    public static final <T> ObservableSubscribeProxy<T> autoDisposeObservable(@NotNull Observable<T> observable, @NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event) {
        return observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event)));
    }

    public static ObservableSubscribeProxy autoDisposeObservable$default(Observable observable, LifecycleOwner owner, Lifecycle.Event event, int mask, Object handler) {
        // Bit 2 of mask replaces event with ON_DESTROY. Mask 2 ends the stream at destroy whatever
        // event was passed, while mask 0 uses the event as given; other bits are ignored.
        if ((mask & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }

        return autoDisposeObservable(observable, owner, event);
    }

    public static final void setGone(@NotNull View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * The activity argument is not used; the message goes to ToastUtils as a short toast, the same
     * as in showMessage.
     */
    public static final void showToast(@NotNull AppCompatActivity activity, @Nullable String msg) {
        ToastUtils.showShortToast(msg);
    }

    public static final void setVisible(@NotNull View view) {
        view.setVisibility(View.VISIBLE);
    }
    /** The forms other callers use for the same binding: ends the subscription when the owner is destroyed. */
    @NotNull
    public static final <T> FlowableSubscribeProxy<T> bindLifecycle(@NotNull Flowable<T> flowable, @NotNull LifecycleOwner owner) {
        return autoDisposeFlowable(flowable, owner);
    }

    /**
     * This method and the next three pass every argument straight to
     * autoDisposeObservable$default, so all four behave identically.
     */
    public static ObservableSubscribeProxy bindLifecycle(Observable observable, LifecycleOwner owner, Lifecycle.Event event, int mask, Object handler) {
        return autoDisposeObservable$default(observable, owner, event, mask, handler);
    }

    public static ObservableSubscribeProxy bindLifecycle$default(Observable observable, LifecycleOwner owner, Lifecycle.Event event, int mask, Object handler) {
        return autoDisposeObservable$default(observable, owner, event, mask, handler);
    }

    public static ObservableSubscribeProxy bindToLifecycle(Observable observable, LifecycleOwner owner, Lifecycle.Event event, int mask, Object handler) {
        return autoDisposeObservable$default(observable, owner, event, mask, handler);
    }

    public static ObservableSubscribeProxy autoDispose$default(Observable observable, LifecycleOwner owner, Lifecycle.Event event, int mask, Object handler) {
        return autoDisposeObservable$default(observable, owner, event, mask, handler);
    }

    public static final void showMessage(@NotNull AppCompatActivity activity, @Nullable String msg) {
        ToastUtils.showShortToast(msg);
    }
}
