package app.module;

import app.registry.TypedProvider;

/**
 * Typed provider of the App Center api.
 */
public interface TrackerHolder extends TypedProvider<AppCenterApi> {
}
