/*
 * Reuses poolable objects through a queue capped at 20. get polls one, or creates a new one when
 * the queue is empty, and release drops objects once 20 are already queued.
 */
package app.pool;

import java.util.Queue;
import com.bumptech.glide.util.Util;

public abstract class Pool<T extends Poolable> {
    public static final int MAX_SIZE = 20;
    public final Queue<T> queue = Util.createQueue(MAX_SIZE);

    public T get() {
        T result = queue.poll();
        if (result == null) {
            result = create();
        }
        return result;
    }

    public void release(T poolable) {
        if (queue.size() < MAX_SIZE) {
            queue.offer(poolable);
        }
    }

    public abstract T create();
}
