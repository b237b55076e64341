/*
 * Wraps a BitmapCallback as a Target; the field named target holds that callback, not a Target.
 */
package app.imageloader;

import targets.Target;

import app.imagecallback.BitmapCallback;

public final class ResourceTarget extends Target {
    public final BitmapCallback target;

    public ResourceTarget(BitmapCallback resource) {
        this.target = resource;
    }
}
