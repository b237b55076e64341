package device

import app.module3.PlatformApi

interface DeviceInfo : PlatformApi {
    /** An id of this device that stays the same across launches. */
    fun deviceId(): String
}
