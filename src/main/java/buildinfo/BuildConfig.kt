package buildinfo

import app.flags.PlatformInfo
import app.module3.ApiRegistry

/**
 * The build kind as the PIN verification asks it (feedback.ObserveUpdatesLambda): [isApp] tells
 * whether this is the shipped app build, that is one that is not debuggable, read from the
 * PlatformInfo that BuildInfoModule registers from the app's build facts.
 */
class BuildConfig private constructor(private val platformInfo: PlatformInfo) {

    fun isApp(): Boolean = !platformInfo.isDebuggable()

    companion object {
        @JvmStatic
        fun getInstance(): BuildConfig =
            BuildConfig(ApiRegistry.getPlatformApi(PlatformInfo::class.java))
    }
}
