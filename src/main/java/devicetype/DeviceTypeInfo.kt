package devicetype

import app.module3.PlatformApi

/**
 * Tells whether the device has a large screen, from the resources of the current configuration.
 */
interface DeviceTypeInfo : PlatformApi {
    fun resourceFlag(): Boolean
}
