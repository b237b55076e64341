/*
 * Declares provide, which hands back a registry entry typed to EntryPoint.
 */
package app.entrypoint;

import app.registry.ProviderEntry;

public interface EntryPointProvider {
    ProviderEntry<EntryPoint> provide();
}
