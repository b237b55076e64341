package app.nav.items;

import candidate.Candidate;

/**
 * A candidate that also exposes a single value.
 */
public interface ValueSupplier extends Candidate {
    Object getValue();
}
