package analytics6;

import java.util.List;

/**
 * Provides a list of items and associated analytic event delegates.
 *
 * @param <M> item type
 */
public interface EventProvider<M> {
    /**
     * Get a list of items to provide mapping for.
     */
    List<M> getItems();

    /**
     * Create a new analytic mapper for a given item.
     */
    ModuleDelegate<M> createMapper(M item);
}
