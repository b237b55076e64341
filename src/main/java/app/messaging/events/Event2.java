/*
 * Carries no state; toString returns the same fixed text for every instance and type argument.
 */
package app.messaging.events;

public final class Event2<T> {
    @Override public final String toString(){
      return "Event{type: null, payload: null}";
    }
}
