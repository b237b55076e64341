/*
 * Supplies one ServiceBuilder value to code that depends on this interface.
 */
package app.holder3;

import app.session3.ServiceBuilder;

public interface FeatureFlagsService {
  ServiceBuilder getValue();
}
