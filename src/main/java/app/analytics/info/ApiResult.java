package app.analytics.info;

import app.result.ApiError;
import app.result.Result2;

import com.apollographql.apollo3.api.Operation;

import auth.password.UseCaseBuilder;

import kotlinx.coroutines.flow.Flow;

/**
 * Base for handlers of the result of an Apollo operation. Executing a handler replays the results
 * that it has received.
 */
public abstract class ApiResult<DataResponse extends Operation.Data, ResultResponse> implements UseCaseBuilder<ResultResponse> {

    /** The results that the handler has received, the flow that execute() gives. */
    public final Flow<Result2<ResultResponse>> stateFlow() {
        return execute();
    }

    /**
     * Receives analytics info, an ApiError and a reason string together.
     */
    public abstract void onResponse(AnalyticsInformation info,
                                    ApiError responseError,
                                    String failReason);

    /**
     * Receives no ApiError, unlike onResponse; only analytics info and a reason string.
     */
    public abstract void onFailure(
            AnalyticsInformation error,
            String failReason);
}
