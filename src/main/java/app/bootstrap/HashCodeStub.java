package app.bootstrap;

/**
 * Instances cannot be hashed; hashCode throws instead of returning a value.
 */
public final class HashCodeStub {
    // Hashing is not supported for this type; always throws.
    @Override
    public final int hashCode() {
        throw null;
    }
}
