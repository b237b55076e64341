package device

import app.module3.PlatformApi

interface DeviceTypeInfo : PlatformApi {
    fun isTablet(): Boolean
}
