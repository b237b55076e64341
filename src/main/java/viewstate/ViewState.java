package viewstate;

/**
 * Marker of the immutable snapshots that a controller hands to its view component.
 */
public interface ViewState {
}
