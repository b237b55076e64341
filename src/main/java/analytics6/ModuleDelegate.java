package analytics6;

import marker2.ContentModule;

import java.util.List;
import java.util.Map;

/**
 * Analytics delegate for modules of type M. Most methods take the module as M, while report takes
 * a ContentModule.
 */
public interface ModuleDelegate<M> {

    /**
     * Whether the analytics event is enabled for the module.
     */
    boolean isEnabled(M module);

    /**
     * Builds the attribute map for a module and item.
     */
    <P> Map<String, Object> buildAttributes(M module, P item);

    /**
     * Builds a list of payload objects; the list may be empty.
     */
    <P> List<P> listPayload(M module);

    /**
     * Creates an identifier for a module item.
     */
    String formatId(int position, Object module, Object item);

    /**
     * Reports an analytics event for the module.
     */
    void report(ContentModule module);

    /**
     * Converts module item to a metadata Map.
     */
    Map<String, Object> toMetadata(M module);
}
