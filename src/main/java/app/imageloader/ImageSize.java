/*
 * Immutable width and height pair with value equality, so sizes with equal dimensions are
 * interchangeable as map keys.
 */
package app.imageloader;

public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSize)) {
            return false;
        }
        ImageSize imageSize = (ImageSize) obj;
        return this.width == imageSize.width && this.height == imageSize.height;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times width plus height; for example, ImageSize(2, 3) hashes to 65.
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        return "ImageSize(width=" + this.width + ", height=" + this.height + ')';
    }
}
