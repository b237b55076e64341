/*
 * Helps launch web-content intents: configureIntentFlags prepares an intent for a context that has
 * no activity, and launchUri starts the intent, logging the failure and showing an error bottom
 * sheet when no activity can handle it.
 */
package app.webcontent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.message.BottomSheet2MessageFactory;
import app.message.FeatureType;
import app.message.HighlightRequest;
import app.message.HighlightService;
import app.module3.ApiRegistry;
import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;
import logging.Logger3;
import events.EventSource;
import viewutil.ContextExtensions;

public final class WebContentHelper {
    public static final void configureIntentFlags(Context context, Intent intent) {
        // On Android, starting an activity from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK, so call this before launchUri in that case.
        if (ContextExtensions.findActivity(context) == null) {
            Logger3.log("WebContentHelper", "configureIntentFlags(): Non-Activity context, adding FLAG_ACTIVITY_NEW_TASK");
            intent.addFlags(268435456);
        }
    }

    public static final void launchUri(Context context, Intent intent, Function1<? super Intent, ? extends Map<String, ?>> launchParamsMapper) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogSink logSink = ApiRegistry.getPlatformApi(LogSink.class);
            EventSource eventSource = EventSource.PLATFORM;
            // The mapper runs only on failure, where it turns the intent into the metadata map
            // logged with the error.
            logSink.logError(new DiagnosticMetaData(eventSource, "WebContentHelper", (Map) launchParamsMapper.invoke(intent)), "WebContentApi:launchUriFailure", null, e);
            ApiRegistry.getPlatformApi(HighlightService.class).displayMessage(new HighlightRequest(null, FeatureType.FEATURE, new BottomSheet2MessageFactory(FailedBottomSheetFactory.FACTORY)));
        }
    }
}
