package app.analytics.info;

import navigation.NavigationAction;

import app.result.ApiError;

import com.apollographql.apollo3.api.Operation;

/**
 * Base for handlers of the result of an Apollo operation.
 */
public abstract class ApiResult<DataResponse extends Operation.Data, ResultResponse> extends NavigationAction {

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
