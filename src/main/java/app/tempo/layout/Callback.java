/*
 * Single-method listener that is told when something it watches has changed.
 */
package app.tempo.layout;

public interface Callback {
    void notifyChanged();
}
