package appinfo

import app.module3.PlatformApi
import java.util.Locale

/**
 * Build, install and device details of the running app, served through the platform API registry
 * (AppInfoModule registers DeviceInfo for it).
 */
interface AppInfo : PlatformApi {
    val appId: String
    val appName: String
    val appVersion: String
    val appBuild: String

    /** Created on first read and kept across process starts. */
    val visitorId: String
    val deviceId: String
    val isPlayStoreInstall: Boolean
    val firstInstallTime: Long
    val lastUpdateTime: Long

    /** The number of this launch, counting from 1. */
    val launchCount: Int
    val locale: Locale

    /** The installing package's name, or "unknown". */
    val installer: String

    /** The app standby bucket's name, such as "active" or "rare". */
    val standbyBucket: String

    /** Whether this is a debuggable build. */
    val isDebugBuild: Boolean

    /** The scheme of the app's deep links, the one that its link patterns match. */
    val scheme: String

    /** The current time, in milliseconds since the epoch. */
    fun timestamp(): Long

    /** The Firebase installation id, or null when it can't be had; blocks until it is known. */
    fun fetchInstallationId(): String?
}
