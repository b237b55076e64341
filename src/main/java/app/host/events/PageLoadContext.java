/*
 * Holds one stateless final class whose only member overrides hashCode.
 */
package app.host.events;

public final class PageLoadContext {

    @Override
    public final int hashCode() {
        throw new NullPointerException();
    }
}
