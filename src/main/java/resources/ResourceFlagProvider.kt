package resources

import android.content.Context
import devicetype.DeviceTypeInfo

class ResourceFlagProvider(val context: Context) : DeviceTypeInfo{
    /**
     * Read once on first use and cached; later configuration changes are not picked up.
     */
    val isLargeScreen: Boolean by  lazy {
        context.resources.getBoolean(2131034115)
    }
    override fun resourceFlag(): Boolean {
        return isLargeScreen
    }
}
