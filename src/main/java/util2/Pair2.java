package util2;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Checks the two objects for equality by delegating to their respective {@link
     * Object#equals(Object)} methods.
     *
     * @param o the {@link Pair2} to which this one is to be checked for equality
     * @return {@code true} if the underlying objects of the two Pairs are both considered
     *         equal
     */
    @Override
    public boolean equals(Object o) {
        // Null and non-Pair2 objects are never equal. Only the values are compared, not the type
        // arguments.
        if (!(o instanceof Pair2)) {
            return false;
        }
        @SuppressWarnings("unchecked") // Cast only happens when result is true
        Pair2<F, S> p = (Pair2<F, S>) o;
        return ObjectUtils.equal(p.first, first) && ObjectUtils.equal(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of this Pair
     */
    @Override
    public int hashCode() {
        // XOR makes (a, b) and (b, a) hash alike, and (x, x) hashes to 0. Nulls count as 0, which
        // matches the null-safe equals.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
