package callback

import android.graphics.Bitmap
import app.imagecallback.BitmapCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Hands a loaded bitmap to the coroutine suspended on it; a failed load resumes it with an error.
 * A coroutine that was cancelled meanwhile is left alone.
 */
class CallbackTarget(private val continuation: CancellableContinuation<Bitmap>) : BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap) {
        if (continuation.isActive) continuation.resume(bitmap)
    }

    override fun onFailed() {
        if (continuation.isActive) continuation.resumeWithException(IllegalStateException("Image load failed"))
    }
}
