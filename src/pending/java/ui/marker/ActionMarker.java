package ui.marker;

import platform.Marker;

public interface ActionMarker extends Marker {
}
