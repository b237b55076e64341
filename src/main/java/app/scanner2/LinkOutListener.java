/*
 * Declares a single callback, onLinkOutClosed, with no arguments or result.
 */
package app.scanner2;

public interface LinkOutListener {
    void onLinkOutClosed();
}
