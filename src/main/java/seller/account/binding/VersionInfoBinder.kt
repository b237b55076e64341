/*
 * Writes the about-version line into a label, filling the versionCode placeholder with the
 * platform API level and versionName with the device name; the holder and item are not used.
 */
package seller.account.binding

import app.bindings.layouts.CompatLabelBinding
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import account.model.DefaultAppConfig
import ui.binding2.BindingViewHolder

object VersionInfoBinder : (BindingViewHolder<DefaultAppConfig, CompatLabelBinding>, CompatLabelBinding, DefaultAppConfig)->Unit {
    override fun invoke(holder: BindingViewHolder<DefaultAppConfig, CompatLabelBinding>, binding: CompatLabelBinding, item: DefaultAppConfig) {
        val header = binding.textView
        // The platform info API is looked up from the registry on every bind.
        val platformApi = ApiRegistry.getPlatformApi(PlatformInfo::class.java)
        header.text =
            StringsHelper.getFormatted(
                R.string.settings_about_version,
                Pair("versionCode", platformApi.getApiLevel().toString()),
                Pair("versionName", platformApi.getDeviceName())
            )
    }
}
