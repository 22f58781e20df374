/*
 * Event that carries a service's connection state and class, and is always named with the fixed
 * connect-changed constant.
 */
package app.event;

public class ServiceConnectEvent extends BaseEvent {

    public static final String CONNECT_CHANGED_EVENT = "event.service.connect.changed";

    public enum ConnectState {
        connected,
        disconnected,
        lost
    }

    public final ConnectState state;
    public final Class<?> serviceClass;
    public ServiceConnectEvent(ConnectState state, Class<?> serviceClass) {
        super(CONNECT_CHANGED_EVENT);
        this.state = state;
        this.serviceClass = serviceClass;
    }

    public ConnectState getState() {
        return state;
    }

    /**
     * Compares class names rather than Class objects, so same-named classes from different loaders
     * match; returns false when no class was stored, and service must not be null.
     */
    public boolean matchesService(Class<?> service) {
        return serviceClass != null
                && (serviceClass.getName().equals(service.getName()));
    }

}
