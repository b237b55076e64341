/*
 * Image source that names an Android resource by its integer id.
 */
package app.imageloader;

public final class ResourceImageSource extends ImageSource {
    public final int resId;

    public ResourceImageSource(int resId) {
        this.resId = resId;
    }
}
