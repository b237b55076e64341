/*
 * Stateless ImageSource marker, a distinct type from BlankImageSource, exposed as one shared
 * INSTANCE.
 */
package app.imageloader;

public final class EmptyImageSource extends ImageSource {
    public static final EmptyImageSource INSTANCE = new EmptyImageSource();
}
