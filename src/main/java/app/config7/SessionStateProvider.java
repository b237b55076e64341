/*
 * Exposes a ProviderEntry of InAppMessageProvider and a Function0 that produces a DeviceDescriptor
 * when invoked.
 */
package app.config7;

import kotlin.jvm.functions.Function0;

import app.inappmessaging2.InAppMessageProvider;

import app.registry.ProviderEntry;

public interface SessionStateProvider {
    ProviderEntry<InAppMessageProvider> getSessionState();

    Function0<DeviceDescriptor> getConfig();
}
