package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device id is Android's id for this app on this device and user.
 */
class AndroidDeviceInfo(private val context: Context) : DeviceInfo {
    @SuppressLint("HardwareIds")
    override fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
