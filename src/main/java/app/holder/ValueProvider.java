/*
 * Declares a single accessor through which callers obtain a Component.
 */
package app.holder;

import app.api2.Component;

public interface ValueProvider {
    public Component getValue();
}
