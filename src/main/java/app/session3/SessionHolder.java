/*
 * Keeps one ServiceBuilder for its lifetime and acts as an UpgradeConfigSource.
 */
package app.session3;

import configsource.UpgradeConfigSource;

import app.config5.UpgradeConfigImpl;

public final class SessionHolder implements UpgradeConfigSource {

    public final ServiceBuilder sessionStore = new ServiceBuilder();

    public final ServiceBuilder getSessionStore() {
        return sessionStore;
    }

    @Override
    public final UpgradeConfigImpl getUpgradeConfig() {
        // Each call returns a new UpgradeConfigImpl; no instance is shared between calls.
        return new UpgradeConfigImpl();
    }

}
