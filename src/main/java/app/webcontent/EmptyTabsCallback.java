/*
 * Implements LinkMarker and declares no members of its own.
 */
package app.webcontent;

import links.LinkMarker;

public final class EmptyTabsCallback implements LinkMarker {
}
