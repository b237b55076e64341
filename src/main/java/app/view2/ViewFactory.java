package app.view2;

import app.result.ApiError;
import app.result.ApiResult;
import deeplink.DeepLink;

import android.content.Context;

import kotlin.Unit;

/**
 * Handles the deep links of type {@code T} that it accepts.
 */
public interface ViewFactory<T extends DeepLink> {
    /**
     * Callers check this before create, since create takes only the narrowed type T.
     */
    boolean accepts(DeepLink link);

    ApiResult<Unit, ApiError> create(Context context, T deepLink);
}
