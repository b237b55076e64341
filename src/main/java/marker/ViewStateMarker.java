package marker;

import app.api3.NamedItem;

/**
 * Marker type that adds nothing beyond NamedItem.
 */
public interface ViewStateMarker extends NamedItem {
}
