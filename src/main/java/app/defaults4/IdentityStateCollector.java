package app.defaults4;

import seller.growth.defaults.DefaultsApi;

/**
 * The seller growth defaults that the app's config creates.
 */
public interface IdentityStateCollector extends DefaultsApi {
}
