/*
 * Marker interface for alert callbacks, adding nothing beyond PlatformApi.
 */
package app.alerts;

import app.module3.PlatformApi;

public interface AlertCallback extends PlatformApi {
}
