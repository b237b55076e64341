package app.imageloader;

/**
 * The circle-crop transformation. Shared single instance; compare by identity.
 */
public final class ActionKindFactory extends ImageSource {
    public static final ActionKindFactory INSTANCE = new ActionKindFactory();
}
