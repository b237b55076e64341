package targets;

/**
 * Where an image request delivers its result: an image view, an image callback or a bitmap
 * callback (the subclasses in app.imageloader). The request factory picks the load by its kind.
 */
public abstract class Target {
}
