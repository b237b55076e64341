/*
 * Reads a boolean resource on first request, caches it, and reports it as the device-type flag
 * from then on.
 */
package resources

import android.content.Context
import com.miroro.android.seller.R
import devicetype.DeviceTypeInfo

class ResourceFlagProvider(val context: Context) : DeviceTypeInfo{
    val isLargeScreen: Boolean by  lazy {
        context.resources.getBoolean(R.bool.resource_flag_flag)
    }
    override fun resourceFlag(): Boolean {
        return isLargeScreen
    }
}
