package sdk.pendo.io.utilities

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import sdk.pendo.io.PendoInternal

object AndroidUtils {
    /** Whether the app holds [permission]. */
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(PendoInternal.getApplicationContext(), permission) ==
            PackageManager.PERMISSION_GRANTED
}
