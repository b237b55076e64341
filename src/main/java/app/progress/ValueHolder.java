package app.progress;

public final class ValueHolder<T> {
    public T value = null;

    public ValueHolder() {
        // This constructor always throws, so callers must use the int one.
        throw null;
    }

    /**
     * The argument is ignored; value starts null.
     */
    public ValueHolder(int i) {
    }

    /** Holds the given value (the progress button controller's metadata). */
    public ValueHolder(T value) {
        this.value = value;
    }
}
