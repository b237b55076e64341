package app.markers;

/**
 * Empty marker interface; implementing it adds no methods to a type.
 */
public interface Tagged {
}
