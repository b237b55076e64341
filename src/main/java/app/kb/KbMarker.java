/*
 * Declares an empty final class that holds no state or behaviour.
 */
package app.kb;

public final class KbMarker {
}
