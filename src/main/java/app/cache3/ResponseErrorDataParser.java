/*
 * Parses a JSON error body into ResponseErrorData with a Moshi that has RestErrorAdapter
 * registered; any exception during parsing, such as from malformed JSON, yields null instead.
 */
package app.cache3;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.miroro.glass.seller.common.usecase.model.ResponseErrorData;
import com.miroro.glass.seller.common.usecase.model.RestErrorAdapter;

public final class ResponseErrorDataParser {
    public static final ResponseErrorData parseErrorData(String responseError) {
        try {
            // A new Moshi is built on each call, so no state is shared between parses.
            Moshi moshi = new Moshi.Builder().add(new RestErrorAdapter()).build();
            return (ResponseErrorData) moshi.adapter(ResponseErrorData.class, Util.NO_ANNOTATIONS, null).fromJson(responseError);
        } catch (Exception unused) {
            return null;
        }
    }
}
