/*
 * Implements FeatureFlagsService by taking the session store from a SessionHolder once, at
 * construction, and returning that same object every time.
 */
package app.holder3;

import app.session3.ServiceBuilder;
import app.session3.SessionHolder;

public final class ValueProviderImpl implements FeatureFlagsService {
  public final ServiceBuilder value;

  public ValueProviderImpl(SessionHolder sessionHolder) {
    this.value = sessionHolder.getSessionStore();
  }

  @Override
  public final ServiceBuilder getValue() {
    return this.value;
  }
}
