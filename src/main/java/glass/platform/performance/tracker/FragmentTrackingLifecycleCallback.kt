/*
 * Gives each attached fragment that lacks one a random render-view id in its arguments. When
 * tracing is enabled, a session is opened on attach and stopped on stop. The tracing check is an
 * injected function called on every callback. If getRenderViewId yields null on attach, an
 * IllegalState telemetry event is tracked instead of opening a session.
 */
package glass.platform.performance.tracker

import app.module3.ApiRegistry
import app.outcome.TelemetryErrorType
import app.outcome.TrackerProvider
import reporting.StateKey
import renderview.getRenderViewId
import tracing.TracingConfig
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.Context
import logging.LogTagged
import java.util.UUID

internal class FragmentTrackingLifecycleCallback(
    private val isTracingEnabled: () -> Boolean = TracingConfig::tracingEnabled
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // An existing id is kept, so re-attaching does not change it. A fragment with no arguments
        // whose state is already saved gets none, because AndroidX forbids setting arguments then.
        if (f.arguments?.containsKey("ARG_RENDER_VIEW_ID") != true) {
            (f.arguments ?: if (f.isStateSaved) null else Bundle().also { f.arguments = it })?.putString(
                "ARG_RENDER_VIEW_ID",
                UUID.randomUUID().toString()
            )
        }
        if (isTracingEnabled()) {
            f.getRenderViewId()?.let {
                ApiRegistry.getPlatformApi(StateKey::class.java)
                    .getOrCreateSession(it)
            } ?: run {
                TrackerProvider.getTracker().trackEvent(
                    TelemetryErrorType.IllegalState,
                    "platform-sdk/FragmentExt/ensureTraceStarted",
                    "renderViewId not set on fragment",
                    mapOf(
                        "fragment" to (if (f is LogTagged) f.TAG else f::class.simpleName)
                    )
                )
            }
        }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if (isTracingEnabled()) {
            ApiRegistry.getPlatformApi(StateKey::class.java)
                .stopSession(f.getRenderViewId())
        }
    }
}
