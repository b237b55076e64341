package device

import android.content.res.Resources

/**
 * A tablet is a device whose smallest screen width is at least 600dp.
 */
class DeviceState : DeviceTypeInfo {
    override fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
