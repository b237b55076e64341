/*
 * Empty marker interface; implementing it only adds the PlatformApi type.
 */
package links;

import app.module3.PlatformApi;

public interface LinkMarker extends PlatformApi {
}
