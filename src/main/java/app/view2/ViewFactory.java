package app.view2;

import app.result.ApiError;
import app.result.ApiResult;
import deeplink.DeepLink;

import android.content.Context;

import kotlin.Unit;

/**
 * Handles the deep links of type {@code T} that it can handle.
 */
public interface ViewFactory<T extends DeepLink> {
    /**
     * Callers check this before handle, since handle takes only the narrowed type T.
     */
    boolean canHandle(DeepLink link);

    ApiResult<Unit, ApiError> handle(Context context, T deepLink);
}
