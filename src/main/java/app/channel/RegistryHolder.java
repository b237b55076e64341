/*
 * Holds five shared event keys for HTTP client events. Two carry the request builder, two carry
 * the response, and one carries a receive-failure record. Code that raises an event and code that
 * subscribes to it must use the same instance here, because each new EventDefinition is a distinct
 * key.
 */
package app.channel;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpResponse;
import io.ktor.client.utils.HttpResponseReceiveFail;
import io.ktor.events.EventDefinition;

public final class RegistryHolder {
    public static final EventDefinition<HttpRequestBuilder> httpRegistry;

    public static final EventDefinition<HttpRequestBuilder> httpRequestRegistry;

    public static final EventDefinition<HttpResponse> contentRegistry;

    public static final EventDefinition<HttpResponseReceiveFail> clientRegistry;

    public static final EventDefinition<HttpResponse> responseRegistry;

    static {
        httpRegistry = new EventDefinition<HttpRequestBuilder>();

        httpRequestRegistry = new EventDefinition<HttpRequestBuilder>();

        contentRegistry = new EventDefinition<HttpResponse>();

        clientRegistry = new EventDefinition<HttpResponseReceiveFail>();

        responseRegistry = new EventDefinition<HttpResponse>();
    }

}
