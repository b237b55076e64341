package app.subscription;

/**
 * Marker interface for subscribers; it declares no members.
 */
public interface Subscription {
}
