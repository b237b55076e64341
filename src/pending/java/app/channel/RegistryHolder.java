package app.channel;

import app.attributes.Registry;
import app.client.ClientSpec;
import app.request.HttpSpec;
import app.response.ContentSpec;

/**
 * One shared registry per use, created once during class initialisation. Registries that share a
 * spec type are still separate instances.
 */
public final class RegistryHolder {
    public static final Registry<HttpSpec> httpRegistry;

    public static final Registry<HttpSpec> httpRequestRegistry;

    public static final Registry<ContentSpec> contentRegistry;

    public static final Registry<ClientSpec> clientRegistry;

    public static final Registry<ContentSpec> responseRegistry;

    static {
        httpRegistry = new Registry<HttpSpec>();

        httpRequestRegistry = new Registry<HttpSpec>();

        contentRegistry = new Registry<ContentSpec>();

        clientRegistry = new Registry<ClientSpec>();

        responseRegistry = new Registry<ContentSpec>();
    }

}
