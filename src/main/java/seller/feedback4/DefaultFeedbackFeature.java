/*
 * Default feedback feature. Launching forwards to the registered SellerFeedbackApi, the coroutine
 * flow initializes a new FeedbackPrompter's state, and feedback sheets are built as navigation
 * entries that carry their inputs in a Bundle.
 */
package seller.feedback4;

import android.content.Context;
import android.os.Bundle;

import app.module3.ApiRegistry;

import app.startup4.NavigationEntryImpl;

import com.miroro.android.seller.R;
import feedback2.FeedbackPrompter;

import deeplink.DeepLinkMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DefaultFeedbackFeature implements FeedbackFeature {
    @Override // seller.feedback4.FeedbackFeature
    public void launch(Context context, String entryPoint, Bundle bundle) {
        // Looks up SellerFeedbackApi in ApiRegistry on every call.
        ApiRegistry.requireApi(SellerFeedbackApi.class).launch(context, entryPoint, bundle);
    }

    @Override // seller.feedback4.FeedbackFeature
    public Object launchFlow(Continuation<? super Unit> continuation) {
        Object initializeStateIfNeeded = new FeedbackPrompter().initializeStateIfNeeded(continuation);
        Object obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Follows the suspend-function convention: if the call suspended, the COROUTINE_SUSPENDED
        // marker is returned so the caller suspends too; otherwise the flow has finished and Unit
        // is the result.
        return initializeStateIfNeeded == obj ? initializeStateIfNeeded : Unit.INSTANCE;
    }

    @Override // seller.feedback4.FeedbackFeature
    public FeedbackPrompter createSession() {
        // Each call makes a new FeedbackPrompter; nothing is cached.
        return new FeedbackPrompter();
    }

    @Override // seller.feedback4.FeedbackFeature
    public NavigationEntryImpl createFeedbackSheet(int i, String delightPoint, String feedbackState) {
        Bundle bundle = new Bundle();
        bundle.putString("delightPoint", delightPoint);
        bundle.putInt("daysPostLogin", i);
        bundle.putString("feedbackState", feedbackState);
        Unit unit = Unit.INSTANCE;
        return DeepLinkMapper.createEntry(R.navigation.default_feedback_feature_graph, R.id.entry, bundle, 8);
    }
}
