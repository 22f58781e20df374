/*
 * Adapts a Predicate2 into an EventHandler, so handle returns the predicate's answer, or false
 * when the predicate is null.
 */
package app.event;

public class PredicateEventHandler extends EventHandler {

    public final Predicate2 predicate;

    public PredicateEventHandler(Predicate2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean handle(BaseEvent event) {
        return predicate != null && predicate.test(event);
    }

    public interface Predicate2 {

        boolean test(BaseEvent event);

    }
}
