package http.client.engine;

import io.ktor.util.AttributeKey;
import io.ktor.client.HttpClientConfig;
import kotlinx.coroutines.CoroutineName;

/**
 * Attribute keys for configuring client behavior.
 */
public final class ClientAttributes {

    /**
     * Attribute key for the client configuration.
     */
    public static final AttributeKey<HttpClientConfig<?>> clientConfigKey =
            new AttributeKey<>("client-config");

    /**
     * Coroutine name given to call coroutines.
     */
    public static final CoroutineName callContextKey =
            new CoroutineName("call-context");
}
