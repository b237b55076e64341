/*
 * A read-only values type for headers, with a DEFAULTS constant pointing at a stateless singleton.
 */
package app.http2;

import app.http.values.ReadOnlyValues;

public interface Headers extends ReadOnlyValues {

    public static final HeadersDefaults DEFAULTS = HeadersDefaults.INSTANCE;

    public static final class HeadersDefaults {
        public static final HeadersDefaults INSTANCE = new HeadersDefaults();
    }
}
