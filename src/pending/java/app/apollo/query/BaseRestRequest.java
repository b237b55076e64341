package app.apollo.query;

import api.ApiResponse;

import apollo.network.CoroutineCatching;

import app.cache3.CachePolicy;
import app.result.ApiError;
import app.result.ApiResult;

import http.Action;
import okhttp3.Headers;
import http.LiveData;
import okhttp3.Request;
import okhttp3.HttpUrl;

import okio.Buffer;

import usecase.UseCaseConfig;

import android.net.Uri;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

/**
 * REST-backed use case whose operation name is always "restAPI"; subclasses supply the fetch and
 * the mapping to the result type.
 */
public abstract class BaseRestRequest<DataResponse, ResultResponse> extends SellerBaseUseCase<DataResponse, ResultResponse> {
    public final String apiType = "restAPI";
    public final CachePolicy helper = null;

    // Bit 0 of defaultMask selects an empty map instead of the given one.
    public BaseRestRequest(Map map, int defaultMask) {
        super((defaultMask & 1) != 0 ? MapsKt.emptyMap() : map, true, new UseCaseConfig());
    }

    public abstract Object fetchData(Continuation<? super ApiResponse<DataResponse>> continuation);

    public abstract ResultResponse transformResponse(DataResponse response);

    @Override
    public final String getOperationName() {
        return this.apiType;
    }

    /**
     * Copies request details from the response into QoS fields; does nothing when there is no
     * response, action or request.
     */
    public final void recordQosMetrics(ApiResponse<?> response) {
        String rawUrl;
        Action action = response == null ? null : response.action;
        Request request = action != null ? action.request : null;
        if (request == null) {
            return;
        }
        Headers requestHeaders = request.headers;
        // A missing correlation header is recorded as an empty string, not null.
        String str = requestHeaders.get("wm_qos.correlation_id");
        if (str == null) {
            str = "";
        }
        correlationId = str;
        Map requestHeaderMap = MapsKt.toMap(requestHeaders);
        this.requestHeaders = requestHeaderMap.toString();
        String str2 = null;
        // Capturing the request payload is best-effort; a failure leaves it empty.
        try {
            Buffer it = new Buffer();
            LiveData body = request.body;
            if (body != null) {
                body.writeTo(it);
                str2 = it.readUtf8();
            }
        } catch (Exception e) {
        }
        // Empty when there is no body or writing it failed.
        requestPayload = str2 == null ? "" : str2;
        HttpUrl url = request.url;
        String uri = null;
        if ((rawUrl = url.rawUrl) != null) {
            uri = Uri.parse(rawUrl).getPath();
        }
        requestPath = uri != null ? uri : "";
        // Read after the null checks above, so action is non-null here.
        status = String.valueOf(response.action.statusCode);
        apiName = url.rawUrl;
    }

    public final Object executeRequest(Continuation<? super ApiResult<? extends ResultResponse, ? extends ApiError>> continuation) {
        // Start time is set before the call so later metrics can measure the whole request.
        startTime = System.currentTimeMillis();
        return CoroutineCatching.runCatchingSuspend(new ResultBlock(this, null), new RetrofitErrorMapper(this), continuation);
    }
}
