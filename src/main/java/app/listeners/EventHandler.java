package app.listeners;

/**
 * Handler of a stepper's events, given to its state provider; the default stepper passes none.
 */
public interface EventHandler {
}
