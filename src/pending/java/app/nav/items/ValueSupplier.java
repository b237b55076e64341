package app.nav.items;

import candidates.Candidate;

/**
 * A candidate that also exposes a single value.
 */
public interface ValueSupplier extends Candidate {
    Object getValue();
}
