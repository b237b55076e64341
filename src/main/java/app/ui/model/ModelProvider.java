/*
 * Source of a ProviderEntry typed to ModelItem, exposed through its single method.
 */
package app.ui.model;

import app.registry.ProviderEntry;

public interface ModelProvider {
    ProviderEntry<ModelItem> provideSource();
}
