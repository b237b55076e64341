/*
 * Implements ExtendedItem without any state or declared overrides.
 */
package app.session;

import app.api3.ExtendedItem;

public final class NoOpSessionProvider implements ExtendedItem {
    public NoOpSessionProvider() {
    }
}
