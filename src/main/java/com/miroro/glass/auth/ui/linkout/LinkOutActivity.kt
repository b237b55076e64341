/*
 * Hosts a link-out fragment whose URL comes from an intent extra, and shows or hides the toolbar
 * based on a boolean extra.
 */
package com.miroro.glass.auth.ui.linkout

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import glass.platform.android.components.container.BaseActivity

class LinkOutActivity : BaseActivity(LinkOutActivity::class.java.simpleName) {

    @SuppressLint("MissingSuperCall")
    public override fun onCreate(bundle: Bundle?) {
        // The factory is set before the superclass call. A missing URL extra is passed on as an
        // empty string.
        config.fragmentFactory = {
            val stringExtra = intent.getStringExtra("ARG_LINK_OUT_URL") ?: ""
            val linkOutFragment: Fragment = LinkOutFragment()
            val bundle = Bundle()
            bundle.putString("ARG_LINK_OUT_URL", stringExtra)
            linkOutFragment.arguments = bundle
            linkOutFragment
        }
        super.onCreate(bundle)
        // 0 and 8 are View.VISIBLE and View.GONE, so the toolbar is gone unless the extra is true.
        containerBinding.appBar.toolbar.visibility =
            if (intent.getBooleanExtra("ARG_LINK_OUT_SHOW_TOOLBAR", false)) 0 else 8
    }
}
