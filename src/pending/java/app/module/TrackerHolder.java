package app.module;

import app.registry.TypedProvider;

/**
 * Typed provider of HeldItem values.
 */
public interface TrackerHolder extends TypedProvider<HeldItem> {
}
