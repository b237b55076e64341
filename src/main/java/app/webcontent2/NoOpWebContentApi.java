/*
 * Member-less LinkMarker implementation; it adds no behavior of its own.
 */
package app.webcontent2;

import links.LinkMarker;

public final class NoOpWebContentApi implements LinkMarker {
}
