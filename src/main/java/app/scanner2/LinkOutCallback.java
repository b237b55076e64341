/*
 * Adds no members to LinkOutListener, so implementers supply only onLinkOutClosed.
 */
package app.scanner2;

public interface LinkOutCallback extends LinkOutListener {
}
