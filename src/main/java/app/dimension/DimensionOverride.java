/*
 * Immutable holder pairing a float size with an optional limit that may be null.
 */
package app.dimension;

public final class DimensionOverride {
    public final Float limit;
    public final float size;

    public DimensionOverride(float size, Float limit) {
        this.size = size;
        this.limit = limit;
    }
}
