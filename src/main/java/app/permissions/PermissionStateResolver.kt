package app.permissions

import android.os.Build
import app.permission.PermissionDenied
import app.permission.PermissionGranted
import app.permission.PermissionPermanentlyDenied
import app.permission.PermissionResult

internal object PermissionStateResolver {
    suspend fun resolve(state: PermissionResult): PermissionResult {
        // Below SDK 30 the platform's own result is returned unchanged and nothing is stored.
        if (Build.VERSION.SDK_INT < 30) {
            return state
        }

        val requester = PermissionsRequester.PERMISSIONS_SINGLETON
        return when (state) {
            is PermissionDenied -> {
                val blockedDueToPermanentDenial = true
                // Records that a denial happened, so a later permanent-denied result can be
                // trusted.
                requester.updatePermission(state.permission.name, blockedDueToPermanentDenial)
                state
            }
            is PermissionPermanentlyDenied -> {
                // stays permanently denied only when an earlier denial was recorded
                val blockedDueToPermanentDenial = requester.isGranted(state.permission.name)
                // A permanent denial without an earlier recorded denial is downgraded to an
                // ordinary, retryable denial.
                if (blockedDueToPermanentDenial) {
                    state
                } else {
                    PermissionDenied(state.permission, false)
                }
            }
            is PermissionGranted -> {
                // Granting clears the recorded denial, so a later permanent result is downgraded
                // again.
                requester.updatePermission(state.permission.name, false)
                state
            }
            // PermissionResult is an open Java class, so Kotlin needs this branch; no other
            // result type exists, and such a result would pass through unchanged.
            else -> state
        }
    }
}
