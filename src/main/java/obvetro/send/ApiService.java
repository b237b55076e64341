/*
 * Suspending request contract: request takes a url, content type and event JSON, and through the
 * continuation yields an ApiResult typed over an ApiResponse of headers and status code and a
 * Throwable.
 */
package obvetro.send;

import app.result.ApiResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ApiService {
    public static final class ApiResponse {

        public final Map<?, ?> headers;
        public final int statusCode;

        public ApiResponse(Map headers, int statusCode) {
            this.statusCode = statusCode;
            this.headers = headers;
        }
    }

    Object request(String url, String contentType, String eventJson, Continuation<? super ApiResult<ApiResponse, ? extends Throwable>> continuation);
}
