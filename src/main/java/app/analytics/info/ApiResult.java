package app.analytics.info;

import app.result.ApiError;

import com.apollographql.apollo3.api.Operation;

import auth.password.UseCaseBuilder;

/**
 * Base for handlers of the result of an Apollo operation. Executing a handler replays the results
 * that it has received.
 */
public abstract class ApiResult<DataResponse extends Operation.Data, ResultResponse> implements UseCaseBuilder<ResultResponse> {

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
