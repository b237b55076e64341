package app.actions;

/**
 * Marks a model whose view hands its user actions back through callbacks, as the image
 * carousel's images model ({@code app.callbacks.EmptyCallbacks}) declares.
 */
public interface ActionCallbacks {
}
