package ui.marker;

import platform.Marker;

public interface EventMarker extends Marker {
}
