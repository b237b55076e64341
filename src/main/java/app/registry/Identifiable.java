package app.registry;

/**
 * Anything with a string id.
 */
public interface Identifiable {
    String getId();

    /** The Apollo client that serves this id: the client is kept under the id itself. */
    default String getClient() {
        return getId();
    }

    /** The same client, as home page requests name it. */
    default String getApolloClient() {
        return getClient();
    }
}
