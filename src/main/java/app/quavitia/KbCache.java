package app.quavitia;

/**
 * Holds the knowledge base in use. Readers take {@link #lock} to see one consistent registry.
 */
public final class KbCache {

    public final Object lock = new Object();

    /** The loaded knowledge base; null until one has been read. */
    public KbRegistry registry;

    /**
     * Replaces the registry with the given KB text, or with the cached file when the text is null or
     * empty. Text that does not parse or is not supported leaves the current registry in place.
     */
    public final void update(String json) {
        String text = json == null || json.isEmpty() ? QuaviTiaFile.load() : json;
        KbRegistry parsed = KbRegistry.parse(text);
        if (parsed != null) {
            synchronized (lock) {
                registry = parsed;
            }
        }
    }
}
