/*
 * Routes deep links that are BaseModel instances to the scanner that a registered
 * ScannerController shows. canHandle accepts a link only when it is a BaseModel and a
 * ScannerController is registered and reports itself available. handle then finds the hosting
 * Activity from the context, opens the scanner on it and returns a Success of Unit. A missing
 * Activity or a missing ScannerController gives a Failure wrapping NotRoutableFailure instead of
 * an exception.
 */
package app.route;

import android.app.Activity;
import android.content.Context;

import app.base3.BaseModel;

import deeplink.DeepLink;

import glass.platform.link.routing.api.NotRoutableFailure;

import kotlin.Unit;

import app.module3.ApiRegistry;

import app.result.ApiResult;
import app.result.ApiResult.Failure;

import app.view2.ViewFactory;

import elritia.cache.ScannerController;

import viewutil.ContextExtensions;

public final class ActivityRouteHandler implements ViewFactory {
    @Override
    public final boolean canHandle(DeepLink deepLink) {
        if (!(deepLink instanceof BaseModel)) {
            return false;
        }
        ScannerController scannerController = ApiRegistry.getApi(ScannerController.class);
        boolean available = false;
        if (scannerController != null) {
            if (scannerController.isAvailable()) {
                available = true;
            }
        }
        return available;
    }

    @Override
    public final ApiResult handle(Context context, DeepLink deepLink) {
        // The cast throws for any link that is not a BaseModel, so a link must pass canHandle
        // before it reaches here.
        BaseModel baseModel = (BaseModel) deepLink;
        Activity activity = ContextExtensions.findActivity(context);
        Unit unit = null;
        if (activity != null) {
            ScannerController scannerController = ApiRegistry.getApi(ScannerController.class);
            if (scannerController != null) {
                scannerController.showScanner(activity, null);
                unit = Unit.INSTANCE;
            }
            // unit is still null only when no ScannerController is registered; handle does not
            // recheck isAvailable.
            if (unit == null) {
                return new Failure<>(new NotRoutableFailure());
            }
            return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
        }
        return new Failure<>(new NotRoutableFailure());
    }
}
