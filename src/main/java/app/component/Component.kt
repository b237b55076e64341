package app.component

import app.registry.Identifiable

/**
 * The app's endpoint binding, which the networking module registers from the provider entry that
 * the app's config gives.
 */
interface Component : Identifiable
