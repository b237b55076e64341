/*
 * Routes any BaseUriRequest deep link to the seller feedback screen: canHandle checks the link
 * type, and handle starts the feedback activity and reports success with an empty Unit payload.
 */
package app.feedback2;

import android.content.Context;

import com.miroro.glass.seller.feedback.SellerFeedbackActivity;

import deeplink.DeepLink;

import kotlin.Unit;

import deeplink2.BaseUriRequest;

import app.view2.ViewFactory;

import app.result.ApiResult;

import app.route.SuccessResultFactory;

public final class SellerFeedbackNavigator implements ViewFactory {
    @Override // app.view2.ViewFactory
    public final boolean canHandle(DeepLink deepLink) {
        return deepLink instanceof BaseUriRequest;
    }

    @Override // app.view2.ViewFactory
    public final ApiResult handle(Context context, DeepLink deepLink) {
        // Valid only after canHandle returned true; any other DeepLink type throws
        // ClassCastException here.
        BaseUriRequest request = (BaseUriRequest) deepLink;
        int ignored = SellerFeedbackActivity.NO_TRANSITION;
        SellerFeedbackActivity.SellerFeedbackLauncher.INSTANCE.start(context, "pageName", null);
        return SuccessResultFactory.success(ApiResult.Companion, Unit.INSTANCE);
    }
}
