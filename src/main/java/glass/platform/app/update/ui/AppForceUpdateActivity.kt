/*
 * Hosts the force-update screen: it reads the web-redirection flag from the launching intent,
 * passes it to the fragment through the config factory, then hides the toolbar.
 */
package glass.platform.app.update.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import glass.platform.android.components.container.BaseActivity

internal class AppForceUpdateActivity : BaseActivity("AppForceUpdateActivity") {

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra gives false, which selects the force-upgrade mode.
        val isForceWebRedirection = intent.getBooleanExtra("extra_is_force_web_redirection", false)
        // The provider must be set before super.onCreate, which builds the hosted fragment from
        // config.
        config.fragmentFactory = {
            AppForceUpdateFragment.newInstance(isForceWebRedirection)
        }
        super.onCreate(savedInstanceState)
        // The !! relies on super.onCreate having set binding.
        binding!!.appBar.toolbar.isVisible = false
    }
}
