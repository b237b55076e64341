/*
 * An EventLiveData.EventGate over Object that declares no members of its own.
 */
package lifecycle;

public final class DefaultStateHolder implements EventLiveData.EventGate<Object> {
}
