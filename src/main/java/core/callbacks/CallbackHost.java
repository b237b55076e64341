package core.callbacks;

/**
 * Marker interface for composites that host callbacks; it declares no members.
 */
public interface CallbackHost {
}
