/*
 * MessageListener with no overrides, so it relies entirely on the interface's default methods.
 */
package app.inappmessaging;

import app.message.MessageListener;

public final class NoOpListener implements MessageListener {
}
