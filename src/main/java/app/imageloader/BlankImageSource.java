/*
 * Stateless ImageSource marker, exposed as one shared static INSTANCE.
 */
package app.imageloader;

public final class BlankImageSource extends ImageSource {
    public static final BlankImageSource INSTANCE = new BlankImageSource();
}
