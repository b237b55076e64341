/*
 * Single-method contract for anything that can report its current State.
 */
package app.state3;

public interface StateProvider {
    State getState();
}
