/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.click;

public final class NoOpMarker {
   public static final NoOpMarker INSTANCE = new NoOpMarker();
}
