/*
 * Registers factories for the image loader and the image diagnostics settings under their
 * interface classes during initialize, while attach does nothing.
 */
package app.imageload

import android.content.Context
import app.diagnostics.image.ImageDiagnosticsSettings
import app.diagnostics.image.ImageDiagnosticsSettingsImpl
import app.imageloader.ImageLoader
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry

class ImageModule : Module {
  override val TAG = "ImageModule"

  override fun initialize(context: Context, registry: ServiceRegistry) {
    // The cast throws ClassCastException if the registry is not a PlatformApiRegistry.
    val platformRegistry = registry as PlatformApiRegistry
    platformRegistry.register(ImageLoader::class.java, ImageTrackerFactory)
    platformRegistry.register(ImageDiagnosticsSettings::class.java, ImageSizeLimitFactory)
  }

  override fun attach(context: Context) {}

  /**
   * Each call builds a new ImageResourceTracker.
   */
  object ImageTrackerFactory : () -> ImageResourceTracker {
    override fun invoke(): ImageResourceTracker {
      return ImageResourceTracker()
    }

  }

  /**
   * Each call builds settings with the constructor argument 0.
   */
  object ImageSizeLimitFactory : () -> ImageDiagnosticsSettingsImpl {
    override fun invoke(): ImageDiagnosticsSettingsImpl {
      return ImageDiagnosticsSettingsImpl(0)
    }

  }

}
