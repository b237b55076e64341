package app.state3;

/**
 * The state type that a StateProvider supplies; it declares no members of its own.
 */
public interface State {
}
