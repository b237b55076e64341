/*
 * Turns a built ImageRequest into a RequestHandle that the caller can cancel.
 */
package app.imageloader;

public interface RequestFactory {
    RequestHandle createRequest(ImageRequest imageRequest);
}
