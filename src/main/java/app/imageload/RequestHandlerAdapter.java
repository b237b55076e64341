/*
 * Exposes a GlideRequestFactory, held as a RequestHandler, through the RequestFactory interface;
 * each createRequest forwards the request unchanged and returns the delegate's handle.
 */
package app.imageload;

import app.image.GlideRequestFactory;
import app.imageloader.ImageRequest;
import app.imageloader.RequestFactory;
import app.imageloader.RequestHandle;

public final class RequestHandlerAdapter implements RequestFactory {
    public final RequestHandler delegate;

    public RequestHandlerAdapter(GlideRequestFactory requestHandler) {
        this.delegate = requestHandler;
    }

    @Override
    public final RequestHandle createRequest(ImageRequest imageRequest) {
        return this.delegate.handle(imageRequest);
    }
}
