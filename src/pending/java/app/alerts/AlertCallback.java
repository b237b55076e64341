package app.alerts;

import modules.ModuleComponent;

/**
 * Marker type so alert callbacks can be handled as module components.
 */
public interface AlertCallback extends ModuleComponent {
}
