/*
 * On low-RAM devices, this measures each fragment's saved-state bundle and reports the oversized
 * ones. The save callback stores the bundle under its fragment. The stop callback removes it,
 * parcels it to get its size in kilobytes, and sends a diagnostic event when remote config enables
 * that and the size passes the configured threshold. It then logs or throws according to fixed
 * size bands. A bundle saved while the fragment is below STARTED is measured at once, from inside
 * the save callback.
 */
package glass.platform.performance.memory

import app.config2.RemoteConfig
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import logging.LogTagged
import logging.Logger3 as LogWriter
import logging.Logger2 as Logger
import events.EventSource
import android.os.Bundle
import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import java.util.HashMap

internal class FragmentSavedStateLifecycleCallback :
    FragmentManager.FragmentLifecycleCallbacks(),
    LogTagged {

    private val logger = Logger("FragmentSavedStateLifecycleCallback")

    override val TAG: String
        get() = logger.tag

    /**
     * Bundles wait here from save until stop, and removing them on stop means each stored bundle
     * is measured once. If no bundle was stored, null is parceled, which gives only a few bytes.
     */
    private val savedStates = HashMap<Fragment, Bundle?>()
    /**
     * This is read once at construction, so a later change does not toggle the callbacks.
     */
    private val enabled = ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()

    override fun onFragmentSaveInstanceState(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        bundle: Bundle
    ) {
        if (!enabled) return
        savedStates[fragment] = bundle
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            onFragmentStopped(fragmentManager, fragment)
        }
    }

    override fun onFragmentStopped(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        if (!enabled) return

        val savedState = savedStates.remove(fragment)

        val parcel = Parcel.obtain()
        val savedStateSize = try {
            parcel.writeBundle(savedState)
            // The byte count is divided by 1024 as a float, for example 204800 bytes gives 200.0
            // KB.
            parcel.dataSize().toFloat() / 1024
        } finally {
            // Recycling in finally returns the parcel even when writeBundle throws.
            parcel.recycle()
        }

        val fragmentTag = (fragment as? LogTagged)?.TAG ?: fragment.javaClass.simpleName

        // toInt drops the fraction, so 175.9 KB is shown as 175 KB.
        val message = "$fragmentTag onSaveInstanceState wrote: ${savedStateSize.toInt()} KB (truncated)"

        val contextMessage = "Fragment might be saving too much data, $message"

        val enableMemoryLogging = RemoteConfig.sharedConfig.isDiagnosticLogEnabled()
        if (enableMemoryLogging && savedStateSize > RemoteConfig.sharedConfig.bundleSizeThresholdInKb) {
            ApiRegistry.getPlatformApi(LogSink::class.java).run {
                logEvent(
                    "savedStateBundleSize",
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        logger.tag,
                        mutableMapOf(
                            "fragmentTag" to (fragment as? LogTagged)?.TAG,
                            "bundleSize" to savedStateSize
                        )
                    ),
                    contextMessage
                )
            }
        }

        // The bands are checked from largest down, and the diagnostic event has already been sent
        // by this point. For example, 320 KB throws, 200 KB logs a warning and returns before the
        // info check, 150 KB logs info only, and exactly 300 KB only warns.
        if (savedStateSize > 300) {
            throw SavedStateException(contextMessage)
        }
        if (savedStateSize > 175) {
            LogWriter.w(logger.tag, contextMessage, null)
            return
        }
        if (savedStateSize > 100) {
            LogWriter.i(logger.tag, contextMessage, null)
        }
    }
}
