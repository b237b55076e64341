package app.scanner

import android.content.Context
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import scanner.settings.ScannerTrackingSettings
import scanner.settings.TrackingSettings

/**
 * Registers the barcode scanner's factories: the detector factory that the scanner fragment asks
 * for, and the feature entry point that builds a configured scanner fragment.
 */
class ScannerModule : Module {
    override val TAG: String = "ScannerModule"

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        // The cast throws if the registry is not a PlatformApiRegistry, as in the other modules.
        val registry = serviceRegistry as PlatformApiRegistry
        registry.register(ScannerFactory::class.java) { ScannerFactoryImpl() }
        registry.register(BaseScannerFragmentFactory::class.java) { BaseScannerFragmentFactoryImpl() }
        // Whether barcodes and QR codes are tracked, read by the tracking result source.
        registry.register(TrackingSettings::class.java) { ScannerTrackingSettings() }
    }

    override fun attach(context: Context) {
        // Nothing to start: the factories are built when first asked for.
    }
}
