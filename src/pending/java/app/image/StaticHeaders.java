package app.image;

import app.imageheaders.RequestHeaders;

import java.util.Map;

/**
 * Request headers backed by a fixed map, compared by map contents.
 */
public final class StaticHeaders implements RequestHeaders {
    public final Map<String, String> headers;

    public StaticHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object o) {
        // Any RequestHeaders implementation with an equal map is equal; non-headers compare
        // against null and so are unequal.
        boolean isHeaders = o instanceof RequestHeaders;
        Map nullMap = null;
        RequestHeaders other;
        if (isHeaders) {
            other = (RequestHeaders) o;
        } else {
            other = null;
        }
        Map otherHeaders = other != null ? other.getHeaders() : nullMap;
        return headers.equals(otherHeaders);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final int hashCode() {
        return headers.hashCode();
    }
}
