/*
 * Adapts a Reactive Streams Subscriber to a single onResult callback. It drops completion, and it
 * only logs errors.
 */
package observer;

import android.util.Log;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** Receives every item of a Flowable in onResult; errors are logged. */
public abstract class ResultObserver<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        // Asks for every item at once, so the source is never held back by backpressure.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable t) {
        // After an error onResult is not called again, and the caller is not told.
        Log.w("ResultObserver", t);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResult(T result);
}
