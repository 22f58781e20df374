/*
 * Base class for named events: the name is fixed at construction, and the second constructor also
 * writes a debug log line when its flag is set.
 */
package app.event;

import app.http2.DebugLog;

public abstract class BaseEvent {
    public final String name;

    public Runnable callback = null;

    public BaseEvent(String eventName) {
        this.name = eventName;
    }

    public BaseEvent(String name, boolean isDeprecated) {
        this.name = name;
        if (isDeprecated) {
            DebugLog.i(this,"do not handle ORDER any more, %s", name);
        }
    }

    public final String getName() {
        return name;
    }

}
