/*
 * Parses a JSON error body into ResponseError with Moshi's built-in adapters; any exception during
 * parsing returns null, so callers must treat null as an unreadable body.
 */
package app.cache3;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.miroro.glass.seller.common.usecase.model.ResponseError;

public final class ResponseErrorParser {
    public static final ResponseError parseError(String responseError) {
        try {
            Moshi moshi = new Moshi.Builder().build();
            return (ResponseError) moshi.adapter(ResponseError.class, Util.NO_ANNOTATIONS).fromJson(responseError);
        } catch (Exception unused) {
            return null;
        }
    }
}
