/*
 * Binds RxJava Observable and Flowable subscriptions to a LifecycleOwner through AutoDispose, and
 * shows toasts without failing on a null context. AndroidLifecycleScopeProvider ends a
 * subscription at the lifecycle event that matches the one in which it was made, for example
 * onPause for a subscription made in onResume.
 */
package extensions

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.feedback.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.Observable

/** Subscriptions made through the proxy end when the owner is destroyed. */
fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))

/**
 * The Flowable counterpart of the Observable binding above, with the same scope provider.
 */
fun <T> Flowable<T>.bindLifecycle(owner: LifecycleOwner): FlowableSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)))

/**
 * Same as bindLifecycle; the two names are interchangeable.
 */
fun <T> Observable<T>.bindToLifecycle(owner: LifecycleOwner): ObservableSubscribeProxy<T> = bindLifecycle(owner)

/** A request whose answer is no longer wanted once the owner is destroyed. */
fun <T> Observable<T>.bindRequest(owner: LifecycleOwner): ObservableSubscribeProxy<T> = bindLifecycle(owner)

/**
 * A null context is skipped silently, so callers need not check it first.
 */
fun showToast(context: Context?, message: String?) {
    if (context != null) {
        ToastUtils.showToast(context, message)
    }
}

/**
 * Lets an activity show a toast with itself as the context.
 */
fun AppCompatActivity.showToast(message: String?) = showToast(this, message)
