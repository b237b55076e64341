package filter;

/**
 * A filter over items of type T that also maps an item to the value K kept for it (as
 * AddressStateMapper maps a device address to a user address).
 */
public interface KeyedFilter<T, K> {
    /** Whether the item passes the filter. */
    boolean accepts(T item);

    /** The value kept for the item. */
    K mapAddress(T item);
}
