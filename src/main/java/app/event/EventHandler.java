/*
 * Base for handlers: handle receives one event and returns a boolean result.
 */
package app.event;

public abstract class EventHandler {

    public abstract boolean handle(BaseEvent event);

}
