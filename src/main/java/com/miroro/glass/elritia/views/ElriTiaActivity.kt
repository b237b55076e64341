/*
 * Hosts the scanner screen. onCreate assigns a factory that builds the scanner fragment from
 * intent extras. The action bar's up button walks back through the fragment back stack before it
 * closes the activity.
 */
package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import com.miroro.glass.elritia.DefaultElriTiaConfig
import com.miroro.glass.elritia.ElriTiaConfig
import com.miroro.glass.elritia.handlers.ElriTiaHandler
import glass.platform.android.components.container.BaseActivity
import viewutil.KeyboardHelper
import app.module3.ApiRegistry
import scanner.ActivityCallbacks

class ElriTiaActivity : BaseActivity("ElriTiaActivity"), ActivityCallbacks {

    companion object {
        const val DEFAULT_CODE = 0
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the scanner fragment from the intent extras
        config.fragmentFactory = {
            val elriTiaConfig =
                intent.getParcelableExtra<ElriTiaConfig>("extraElriTiaConfig")
                    ?: DefaultElriTiaConfig()
            val elriTiaHandler: ElriTiaHandler? =
                intent.getParcelableExtra("extraTaskHandler")
            val includeAllHandlers =
                intent.getBooleanExtra("extraIncludeAllHandlers", true)
            val taskBundle = intent.getBundleExtra("extraTaskBundle") ?: Bundle()
            val client = intent.getStringExtra("extraClient")
            ElriTiaFragment.createFragment(
                elriTiaConfig,
                elriTiaHandler,
                includeAllHandlers,
                taskBundle,
                client
            )
        }
        // The factory is assigned before this call, so it is already in place when super.onCreate
        // runs.
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // With one or more back-stack entries, up pops one and the activity stays (for
            // example, two entries become one); with none it finishes. In both cases home is
            // consumed by returning true.
            if (supportFragmentManager.backStackEntryCount >= 1) {
                supportFragmentManager.popBackStack()
                ApiRegistry.getPlatformApi(PageTracker::class.java).trackActivityEvent(this, "back", null)
                KeyboardHelper.hideKeyboard(window.decorView)
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
