package tracker

/**
 * A telemetry service that has to be started once the app is attached.
 */
interface TrackerLifecycle {
    fun onStart()
}
