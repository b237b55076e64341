/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package app.content;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
