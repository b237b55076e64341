package tracking;

/**
 * Marker for tracker types; it declares no members of its own (NoOpTracker is the default one).
 */
public interface Tracker {
}
