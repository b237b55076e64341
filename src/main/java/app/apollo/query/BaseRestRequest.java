/*
 * Base for REST calls made through Retrofit: subclasses supply fetchData, which yields a Retrofit
 * Response, and transformResponse, which maps a response body to the result type. executeRequest
 * stamps the start time, then runs the work through CoroutineCatching.runCatchingSuspend with a
 * ResultBlock and a RetrofitErrorMapper built from this request, producing an ApiResult.
 * recordQosMetrics copies the correlation id, headers, payload, path, status code and URL from the
 * underlying OkHttp request into the inherited setters.
 */
package app.apollo.query;

import retrofit2.Response;

import apollo.network.CoroutineCatching;

import app.cache3.CachePolicy;
import seller.files.SellerFileManager;
import app.result.ApiError;
import app.result.ApiResult;

import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.HttpUrl;

import okio.Buffer;

import android.net.Uri;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public abstract class BaseRestRequest<DataResponse, ResultResponse> extends SellerBaseUseCase<DataResponse, ResultResponse> {
    /**
     * Returned by getOperationName, so every subclass reports the same operation name.
     */
    public final String apiType = "restAPI";
    public final CachePolicy helper = null;

    // Bit 0 of defaultMask selects an empty map instead of the given one.
    public BaseRestRequest(Map map, int defaultMask) {
        // For example, a mask of 1 or 3 passes an empty map, while 0 or 2 passes the given map.
        super((defaultMask & 1) != 0 ? MapsKt.emptyMap() : map, true, new SellerFileManager());
    }

    public abstract Object fetchData(Continuation<? super Response<DataResponse>> continuation);

    public abstract ResultResponse transformResponse(DataResponse response);

    @Override
    public final String getOperationName() {
        return this.apiType;
    }

    public final void recordQosMetrics(Response<?> response) {
        String rawUrl;
        // A null response, or one without a raw request, returns before any setter runs.
        okhttp3.Response action = response == null ? null : response.raw();
        Request request = action != null ? action.request() : null;
        if (request == null) {
            return;
        }
        Headers requestHeaders = request.headers();
        // A missing correlation header is recorded as an empty string, not null.
        String correlationId = requestHeaders.get("wm_qos.correlation_id");
        if (correlationId == null) {
            correlationId = "";
        }
        setCorrelationId(correlationId);
        // Kotlin's toMap keeps only the last value when a header name repeats, and the map prints
        // in the form {name=value, ...}.
        Map requestHeaderMap = MapsKt.toMap(requestHeaders);
        setRequestHeaders(requestHeaderMap.toString());
        String payload = null;
        // Capturing the request payload is best-effort; a failure leaves it empty.
        try {
            Buffer it = new Buffer();
            RequestBody body = request.body();
            if (body != null) {
                body.writeTo(it);
                payload = it.readUtf8();
            }
        } catch (Exception e) {
        }
        setRequestPayload(payload == null ? "" : payload);
        HttpUrl url = request.url();
        String uri = null;
        if ((rawUrl = url.toString()) != null) {
            uri = Uri.parse(rawUrl).getPath();
        }
        setRequestPath(uri != null ? uri : "");
        setStatusCode(String.valueOf(response.code()));
        setApiName(url.toString());
    }

    public final Object executeRequest(Continuation<? super ApiResult<? extends ResultResponse, ? extends ApiError>> continuation) {
        setStartTimeMillis(System.currentTimeMillis());
        return CoroutineCatching.INSTANCE.<ApiResult<?, ? extends ApiError>>runCatchingSuspend(new ResultBlock((BaseRestRequest) this), new RetrofitErrorMapper((BaseRestRequest) this), (Continuation<? super ApiResult<?, ? extends ApiError>>) (Continuation<?>) continuation);
    }
}
