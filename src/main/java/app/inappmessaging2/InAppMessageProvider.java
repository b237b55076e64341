/*
 * TypedProvider specialised so that it supplies BootstrapApi instances.
 */
package app.inappmessaging2;

import app.registry.TypedProvider;

public interface InAppMessageProvider extends TypedProvider<BootstrapApi> {
}
