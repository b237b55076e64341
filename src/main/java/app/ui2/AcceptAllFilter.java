/*
 * Keyed filter base whose final accepts check lets every item through.
 */
package app.ui2;

import filter.KeyedFilter;

public abstract class AcceptAllFilter<T, K> implements KeyedFilter<T, K> {
    @Override
    public final boolean accepts(T item) {
        return true;
    }
}
