package obvetro.send;

import app.result.ApiResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ApiService {
    /**
     * Status code and headers of a response; the headers map is stored as given, without copying.
     */
    public static final class ApiResponse {

        public final Map<?, ?> headers;
        public final int statusCode;

        public ApiResponse(Map map, int statusCode) {
            this.statusCode = statusCode;
            this.headers = map;
        }
    }

    /**
     * Suspending call whose result is either a response or a throwable.
     */
    Object request(String str, String str2, String str3, Continuation<? super ApiResult<ApiResponse, ? extends Throwable>> continuation);
}
