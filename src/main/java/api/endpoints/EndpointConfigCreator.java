package api.endpoints;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new EndpointConfig with its defaults each time the ProviderEntry that EndpointConfigProvider registers asks
 * for one.
 */
public final class EndpointConfigCreator implements Function0<EndpointConfig> {
    public static final EndpointConfigCreator INSTANCE = new EndpointConfigCreator();

    private EndpointConfigCreator() {
    }

    @Override
    public EndpointConfig invoke() {
        return new EndpointConfig();
    }
}
