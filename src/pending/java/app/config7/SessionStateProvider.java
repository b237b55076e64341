package app.config7;

import app.di.ClientComponents;

import app.inappmessaging2.InAppMessageProvider;

import app.registry.ProviderEntry;

/**
 * Exposes the in-app message provider entry and the client factory.
 */
public interface SessionStateProvider {
    ProviderEntry<InAppMessageProvider> getSessionState();

    ClientComponents.ClientFactory getConfig();
}
