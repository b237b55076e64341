/*
 * Maps numeric body type codes to Content-Type header strings, and forwards apply to c_2.d for the
 * h_2 interface.
 */
package app.http;

import sdk.pendo.io.d6.h_2;

public final class ContentTypeMapper implements h_2 {
    // Maps a request body type code to its Content-Type header value.
    public static String contentTypeFor(int i) {
        // Code 1 is form-encoded, 2 is UTF-8 JSON and 3 is plain text. Any other code reaches
        // throw null, which raises a NullPointerException. HttpClient never passes 0.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    return "text/plain";
                }
                throw null;
            }
            return "application/json; charset=utf-8";
        }
        return "application/x-www-form-urlencoded";
    }

    @Override // sdk.pendo.io.d6.h_2
    public Object apply(Object obj) {
        return sdk.pendo.io.n8.c_2.d((sdk.pendo.io.f7.a_2) obj);
    }
}
