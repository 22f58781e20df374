/*
 * Contract for registering handlers by event name and delivering events, either at once or through
 * a queue.
 */
package app.event;

public interface EventBus {

    boolean addHandler(String eventName, EventHandler eventHandler);

    boolean removeHandler(String eventName, EventHandler eventHandler);

    boolean dispatch(BaseEvent event);

    void enqueue(BaseEvent event);
}
