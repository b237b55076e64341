/*
 * Immutable width and height pair that compares equal, and hashes alike, when both floats match.
 */
package app.dimension;

public final class DimensionSize {
    public final float width;
    public final float height;

    public DimensionSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimensionSize)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // equality agrees with the bit-based Float.hashCode used below.
        DimensionSize dimensionSize = (DimensionSize) obj;
        return Float.compare(this.width, dimensionSize.width) == 0 && Float.compare(this.height, dimensionSize.height) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return "DimensionSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
