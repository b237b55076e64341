/*
 * Hosts the passkey list screen. It reads an "onLoadRegister" flag from the launching intent and
 * hands it to the list fragment through the fragment factory. It then sets the manage-passkeys
 * title and shows a close icon as the Up button, which finishes the activity.
 */
package com.miroro.glass.auth.ui.passkey

import androidx.core.content.res.ResourcesCompat
import android.os.Bundle
import android.view.MenuItem
import app.styledtext.StringsHelper
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthBaseActivity

class PasskeyListActivity : AuthBaseActivity("PasskeyListActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to false when the intent carries no such extra.
        val onLoadRegister = intent.getBooleanExtra("onLoadRegister", false)

        // Assigned before super.onCreate. Each fragment it builds has no injected view-model
        // factory and takes the intent flag as pendingFaceScan.
        config.fragmentFactory = {
            PasskeyListFragment().apply {
                viewModelFactory = null
                pendingFaceScan = onLoadRegister
            }
        }

        super.onCreate(savedInstanceState)
        setTitle(StringsHelper.getString(R.string.auth_page_title_manage_passkeys))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            // The close drawable replaces the default back arrow, so Up reads as dismissing the
            // screen.
            val backArrow = ResourcesCompat.getDrawable(resources, R.drawable.ic_close_x, null)
            actionBar.setHomeAsUpIndicator(backArrow)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Up/close button is handled here. Any other item returns false and is left to
        // other handlers.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            false
        }
    }

}
