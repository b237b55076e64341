@file:JvmName("GooglePlayLocationProviderKt")

package glass.platform.location.device.providers

import android.location.Location
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.result.ApiError
import app.result.ApiResult

/**
 * Only the first result reaches the caller. Later callbacks or failures after cancellation or an
 * earlier resume are dropped, because resuming twice throws.
 */
internal fun CancellableContinuation<ApiResult<Location, ApiError>>.resumeSafely(
    result: ApiResult<Location, ApiError>
) {
    if (this.isActive) {
        resume(result)
    }
}
