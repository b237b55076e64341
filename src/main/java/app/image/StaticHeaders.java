/*
 * Glide Headers backed by a fixed map, with equals and hashCode delegated to that map, so
 * instances holding equal maps compare and hash alike.
 */
package app.image;

import com.bumptech.glide.load.model.Headers;

import java.util.Map;

public final class StaticHeaders implements Headers {
    public final Map<String, String> headers;

    public StaticHeaders(Map<String, String> headers) {
        // The map is stored as given, so later changes by the caller show through getHeaders,
        // equals and hashCode.
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object o) {
        // Any Headers implementation with an equal map is equal; non-headers compare
        // against null and so are unequal.
        boolean isHeaders = o instanceof Headers;
        Map nullMap = null;
        Headers other;
        if (isHeaders) {
            other = (Headers) o;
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
