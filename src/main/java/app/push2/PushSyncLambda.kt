package app.push2

import app.auth.ui2.RetryOrLaunchLambda
import apollo.network.CoroutineCatching.runCatchingSuspend
import apollo.network.CoroutineCatching.runCatchingWithCleanup
import app.options.ConfigOptions
import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Coroutine body that holds the registrar's sync lock while it runs
 * [DeviceUnregistrationCoroutine] if [ConfigOptions] is enabled, or otherwise
 * unregisters the GCM token from the DMP service.
 */
fun PushSyncLambda(
    email: String,
    receiver: PushNotificationRegistrar,
): suspend CoroutineScope.() -> Unit = {
    val lock = receiver.syncMutex
    lock.withLock {
        // The flag is read after the lock is taken, so a change to the option between launch and
        // lock acquisition is seen here.
        val isEmailOtpEnabled = ApiRegistry.requireApi(ConfigOptions::class.java)
            .isEnabled()

        if (isEmailOtpEnabled) {
            val generateOtpCollector = DeviceUnregistrationCoroutine(email, receiver)
            // Failures go to DeviceUnregistrationErrorHandler; the lock is still released when this
            // returns or throws.
            runCatchingSuspend(generateOtpCollector::invoke, DeviceUnregistrationErrorHandler)
        } else {
            // Runs inside the sync lock, so a suspended wait for connectivity keeps other syncs
            // blocked.
            val lambda = GcmTokenRegistrationLambda(email, receiver)
            // Unregistration errors are logged by DmpUnregisterErrorHandler, and
            // RetryOrLaunchLambda runs as cleanup for the receiver.
            runCatchingWithCleanup(
                { lambda() },
                DmpUnregisterErrorHandler,
                RetryOrLaunchLambda(receiver),
            )
        }
    }
}
