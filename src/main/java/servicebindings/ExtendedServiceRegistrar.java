/*
 * Abstract type with no members of its own that combines ContentModule, Refreshable,
 * ProviderSource and ServiceBinding for its subclasses.
 */
package servicebindings;

import app.callbacks2.Refreshable;
import app.tempo.ProviderSource;
import binding.ServiceBinding;
import marker2.ContentModule;

public abstract class ExtendedServiceRegistrar implements ContentModule, Refreshable, ProviderSource, ServiceBinding {
}
