/*
 * Deep link handler for BaseUriDestination links. canHandle accepts only that type; handle wraps
 * the destination in a NavigationHandler, passes it with the context to the registered Navigator
 * platform API, and reports success with Unit.
 */
package app.handler;

import android.content.Context;

import app.result.ApiResult;
import app.route.SuccessResultFactory;
import app.view2.ViewFactory;
import app.module3.ApiRegistry;
import app.navigation6.Navigator;

import deeplink.DeepLink;

import kotlin.Unit;

import uri.BaseUriDestination;

public final class FeatureLaunchHandler implements ViewFactory {

    @Override
    public final boolean canHandle(DeepLink deepLink) {
        return deepLink instanceof BaseUriDestination;
    }

    @Override
    public final ApiResult handle(Context context, DeepLink deepLink) {
        // Callers must check canHandle first, because any other DeepLink type throws
        // ClassCastException here.
        BaseUriDestination destination = (BaseUriDestination) deepLink;
        Navigator platformApi = ApiRegistry.getPlatformApi(Navigator.class);
        NavigationHandler navigationHandler = new NavigationHandler(destination, 0);
        platformApi.configure(context, navigationHandler);
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
