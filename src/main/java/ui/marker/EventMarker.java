/*
 * Marker interface adding no members to PlatformApi; only its type distinguishes its implementers.
 */
package ui.marker;

import app.module3.PlatformApi;

public interface EventMarker extends PlatformApi {
}
