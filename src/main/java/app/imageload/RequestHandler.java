/*
 * Turns an image request into a handle for the load.
 */
package app.imageload;

import app.imageloader.ImageRequest;
import app.imageloader.RequestHandle;

public interface RequestHandler {
    public RequestHandle handle(ImageRequest imageRequest);
}
