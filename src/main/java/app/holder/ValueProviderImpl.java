/*
 * Implements ValueProvider by returning the Component given at construction, which may be null.
 */
package app.holder;

import app.api2.Component;

public final class ValueProviderImpl implements ValueProvider {
    public final Component value;
    public ValueProviderImpl(Component value) {
        super();
        this.value = value;
    }

    @Override
    public final Component getValue() {
        // Returns the same reference on every call.
        return this.value;
    }
}
