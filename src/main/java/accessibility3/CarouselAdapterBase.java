/*
 * Concrete VideoViewController over MediaSourceProvider, whose constructor passes null and 0 to
 * the superclass.
 */
package accessibility3;

import app.factory4.VideoViewController;

import app.media.source.MediaSourceProvider;

public final class CarouselAdapterBase extends VideoViewController<MediaSourceProvider> {
    protected CarouselAdapterBase() {
        super(null, 0);
    }
}
