/*
 * Matches only DorleRelInput links and, once the navigator has been configured, returns a success
 * ApiResult carrying Unit, so callers get no value back.
 */
package app.actions2;

import android.content.Context;

import app.module3.ApiRegistry;
import app.navigation6.Navigator;
import app.result.ApiResult;
import app.route.SuccessResultFactory;
import app.seller.analytics.TrackingAction;
import app.view2.ViewFactory;

import deeplink.DeepLink;

import kotlin.Unit;

import seller.filter.uri.DorleRelInput;

/**
 * Deep links of type DorleRelInput are turned into a TrackingAction and passed to the
 * navigator.
 */
public final class TrackingActionHandler implements ViewFactory {
    @Override // app.view2.ViewFactory
    public boolean canHandle(DeepLink deepLink) {
        return deepLink instanceof DorleRelInput;
    }

    @Override // app.view2.ViewFactory
    public ApiResult handle(Context context, DeepLink deepLink) {
        // handle assumes that canHandle accepted the link; passing any other DeepLink type throws
        // ClassCastException at this cast.
        DorleRelInput dorleRelInput = (DorleRelInput) deepLink;
        // TrackingAction receives the whole link, not selected fields.
        ApiRegistry.getPlatformApi(Navigator.class).configure(context, new TrackingAction(dorleRelInput, 2));
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
