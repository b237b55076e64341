/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.click;

public final class EmptyMarker {
   public static final EmptyMarker INSTANCE = new EmptyMarker();
}
