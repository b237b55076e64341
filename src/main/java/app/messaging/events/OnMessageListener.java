package app.messaging.events;

/**
 * Listener type that MessageDispatcher registers with an executor; it declares no members of its
 * own.
 */
public interface OnMessageListener {
}
