package app.tempo.carousel;

/**
 * Immutable IndexProvider that returns the index fixed at construction.
 */
public final class IndexValue implements IndexProvider {
    public final int index;
    @Override
    public final int getIndex() {
        return this.index;
    }
    public IndexValue(int index) {
        this.index = index;
    }
}
