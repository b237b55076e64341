/*
 * Image loader that logs an imageResource event with a drawable's dimensions, byte size and URL
 * when diagnostics logging is on and the size reaches the threshold. Requests are built by a
 * Glide-backed adapter that is created on first use.
 */
package app.imageload

import android.graphics.drawable.Drawable
import app.diagnostics.image.ImageDiagnosticsSettings
import app.image.GlideRequestFactory
import app.imageloader.ImageLoader
import app.imageloader.RequestFactory
import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink

class ImageResourceTracker : ImageLoader {
  /**
   * Created on the first getRequestFactory call and reused afterwards.
   */
  private val lazyTracker = lazy(LazyTrackerFactory)

  override fun showImage(
    metadata: DiagnosticMetaData,
    requestId: String,
    drawable: Drawable,
    imageUrl: String
  ) {
    val height = drawable.intrinsicHeight
    val width = drawable.intrinsicWidth
    // The byte count is taken from the drawable's current state.
    val sizeBytes = DrawableUtils.getBitmapByteCount(drawable.current)
    // Both settings are looked up in the registry. The threshold is inclusive, so with a threshold
    // of 1000 a 1000-byte bitmap is logged.
    if (ApiRegistry.requireApi(ImageDiagnosticsSettings::class.java).isLoggingEnabled() &&
      sizeBytes >= ApiRegistry.requireApi(ImageDiagnosticsSettings::class.java).getLogThresholdInBytes()
    ) {
      val logSink = ApiRegistry.getPlatformApi(LogSink::class.java)
      // The metadata is extended with the bitmap fields, and the request id is passed along with
      // the event.
      logSink.logEvent(
        "imageResource",
        metadata.withExtras(
          mapOf(
            "bitmapHeight" to height,
            "bitmapWidth" to width,
            "bitmapSize" to sizeBytes,
            "sourceUrl" to imageUrl
          )
        ),
        requestId
      )
    }
  }

  override fun getRequestFactory(): RequestFactory {
    return lazyTracker.value
  }

  object LazyTrackerFactory : () -> RequestHandlerAdapter {
    override fun invoke(): RequestHandlerAdapter {
      val glideFactory = GlideRequestFactory()
      return RequestHandlerAdapter(glideFactory)
    }
  }

}
