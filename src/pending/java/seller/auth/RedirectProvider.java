package seller.auth;

import app.registry.TypedProvider;
import authservice.CacheService;

/**
 * Where the seller sign-in service lives: the aurora base URL that its client is created on, the
 * SSO login page and the support page. The client is created from it as a TypedProvider, so its
 * id is the base URL and its type the service class.
 */
public interface RedirectProvider extends TypedProvider<CacheService> {
    Class<CacheService> getServiceClass();

    String getAuroraUrl();

    String getLoginUrl();

    String getSupportUrl();

    @Override
    default String getId() {
        return getAuroraUrl();
    }

    @Override
    default Class<CacheService> getType() {
        return getServiceClass();
    }
}
