package registration;

import app.registry.Identifiable;

/**
 * The account GraphQL endpoint that devices are unregistered through.
 */
public interface AccountEndpoint extends Identifiable {

    String getUrl();

    @Override
    default String getId() {
        return getUrl();
    }
}
