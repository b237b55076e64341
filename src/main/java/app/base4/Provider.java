/*
 * Marks a platform API type without adding any methods of its own.
 */
package app.base4;

import app.module3.PlatformApi;

public interface Provider extends PlatformApi {
}
