/*
 * Holds one static SDK delegate and a static enabled flag. Each callback fetches LogSink from
 * ApiRegistry when it runs and logs one event whose name and message are both the callback's name.
 * Each event carries fresh metadata. The delegate has no fields, so its behavior depends only on
 * what the registry returns at call time.
 */
package networking;

import com.evreren.mobile_sdk.EvreRenDelegate;

import java.util.HashMap;

import app.module3.ApiRegistry;
import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;
import events.EventSource;

/**
 * Single static delegate for the EvreRen SDK. Every callback only logs its own name under
 * EventSource.PLATFORM with the tag EvreRenManager, and the string arguments are never
 * recorded.
 */
public final class EvreRenDelegateHolder {
    /**
     * Created once when the class loads and shared by every caller that passes it to the SDK.
     */
    public static final EvreRenDelegate delegate = new EvreRenDelegate() {
        @Override
        public final void evrerenChallengeCancelledHandler(String str) {
            // LogSink is looked up on each call rather than cached, so whatever registration is in
            // force when the event fires is used.
            ApiRegistry.getPlatformApi(LogSink.class).logEvent("evrerenChallengeCancelledHandler", new DiagnosticMetaData(EventSource.PLATFORM, "EvreRenManager"), "evrerenChallengeCancelledHandler");
        }

        @Override
        public final void evrerenChallengeRenderFailedHandler(String str) {
            ApiRegistry.getPlatformApi(LogSink.class).logEvent("evrerenChallengeRenderFailedHandler", new DiagnosticMetaData(EventSource.PLATFORM, "EvreRenManager"), "evrerenChallengeRenderFailedHandler");
        }

        @Override
        public final void evrerenChallengeRenderedHandler(String str) {
            ApiRegistry.getPlatformApi(LogSink.class).logEvent("evrerenChallengeRenderedHandler", new DiagnosticMetaData(EventSource.PLATFORM, "EvreRenManager"), "evrerenChallengeRenderedHandler");
        }

        @Override
        public final void evrerenChallengeSolvedHandler(String str) {
            ApiRegistry.getPlatformApi(LogSink.class).logEvent("evrerenChallengeSolvedHandler", new DiagnosticMetaData(EventSource.PLATFORM, "EvreRenManager"), "evrerenChallengeSolvedHandler");
        }

        @Override
        public final void evrerenHeadersWereUpdated(HashMap<String, String> hashMap, String str) {
            // The updated header map is left out of the log as well.
            ApiRegistry.getPlatformApi(LogSink.class).logEvent("evrerenHeadersWereUpdated", new DiagnosticMetaData(EventSource.PLATFORM, "EvreRenManager"), "evrerenHeadersWereUpdated");
        }

        @Override
        public final void evrerenRequestBlockedHandler(String str, String str2) {
            // Both string arguments are dropped here too; only the callback name reaches the sink.
            ApiRegistry.getPlatformApi(LogSink.class).logEvent("evrerenRequestBlockedHandler", new DiagnosticMetaData(EventSource.PLATFORM, "EvreRenManager"), "evrerenRequestBlockedHandler");
        }
    };
    /**
     * Defaults to false; set once the SDK has been started with this delegate.
     */
    public static boolean enabled;
}
