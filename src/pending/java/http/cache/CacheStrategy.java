/*
 * Pairs a network request with a cached response. Factory.isCacheable decides whether a response
 * may be stored under HTTP caching rules, based on the status code and on the Cache-Control of
 * both the response and the request.
 */
package http.cache;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheStrategy {

    public CacheStrategy(Request networkRequest, Response cacheResponse) {
        this.request = networkRequest;
        this.response = cacheResponse;
    }

    public final Request request;
    public final Response response;

    public static final class Factory {

        /**
         * Returns whether the response may be stored and used as a response to a future request.
         * Only HTTP caching semantics are considered.
         */
        public static boolean isCacheable(Request request, Response response) {
            // The listed codes are cacheable by default, while 302 and 307 are cacheable only with
            // explicit freshness or visibility. Any other code, such as 500, is refused at once.
            switch(response.code()) {
                case 200:
                case 203:
                case 204:
                case 300:
                case 301:
                case 308:
                case 404:
                case 405:
                case 410:
                case 414:
                case 501:
                    break;
                case 302:
                case 307:
                    // For example, a 307 with no Expires header, no max-age (-1 means absent) and
                    // neither private nor public is refused.
                    if (response.headers().get("Expires") == null && response.cacheControl().maxAgeSeconds() == -1 && !response.cacheControl().isPrivate() && !response.cacheControl().isPublic()) {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
            // A no-store on the response refuses storage whatever the status code.
            if (response.cacheControl().noStore()) {
                return false;
            }
            // the request's cache control is parsed once and then reused
            CacheControl requestCacheControl = request.lazyCacheControl;
            if (requestCacheControl == null) {
                requestCacheControl = CacheControl.Companion.parse(request.headers());
                request.lazyCacheControl = requestCacheControl;
            }
            // Once the response passes, a no-store on the request is the last thing that can
            // refuse storage.
            return !requestCacheControl.noStore();
        }
    }
}
