/*
 * An identifiable provider that also reports the class it supplies.
 */
package app.registry;

public interface TypedProvider<T> extends Identifiable {
    Class<T> getType();
}
