package app.tracking3;

import app.callbacks2.Refreshable;
import marker.ViewStateMarker;
import tracking.Tracker;

/**
 * Default NO-OP Tracker implementation.
 */
public abstract class NoOpTracker implements ViewStateMarker, Tracker, Refreshable {
}
