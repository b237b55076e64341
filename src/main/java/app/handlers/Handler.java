package app.handlers;

/**
 * Marker for handler types; it declares no members of its own.
 */
public interface Handler {
}
