/*
 * Wraps an ImageTarget callback in a Target and keeps it in the public callback field.
 */
package app.imageloader;

import targets.Target;

public final class CallbackTarget extends Target {
    public final ImageTarget callback;

    public CallbackTarget(ImageTarget imageTarget) {
        this.callback = imageTarget;
    }
}
