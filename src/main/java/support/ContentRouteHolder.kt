package support

import engine.ContentRouteObserver

/** Holds the render engine's current [ContentRouteObserver]; null until one is set. */
class ContentRouteHolder {
    var contentRouteObserver: ContentRouteObserver? = null
}
