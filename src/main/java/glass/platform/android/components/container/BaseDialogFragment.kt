/*
 * Ties a dialog into the page host. onCreate restores page state from saved state or, on first
 * creation, from the arguments, and onSaveInstanceState saves it. onStart signals readiness before
 * the dialog starts, and launched activities get ActivityResultHelper extras. Most of these hooks
 * are final, so subclasses keep this sequence.
 */
package glass.platform.android.components.container

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import logging.LogTagged
import logging.Logger2 as Logger
import analytics.pageview.PageHostService
import analytics.pageview.PageLifecycle
import analytics.pageview.ActivityResultHelper
import app.module3.ApiRegistry

abstract class BaseDialogFragment(tag: String) : DialogFragment(), PageLifecycle, LogTagged {
    /**
     * Built from the constructor tag, which TAG reads back, so log output and the fragment tag
     * match.
     */
    val logger = Logger(tag)

    fun runWhenStarted(action: (() -> Unit)?) {
        super<PageLifecycle>.runWhenReady(action)
    }

    final override val TAG: String get() {
        return logger.tag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ApiRegistry.getPlatformApi(PageHostService::class.java).restoreState(
            this,
            savedInstanceState ?: arguments
        )
    }
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ApiRegistry.getPlatformApi(PageHostService::class.java).saveState(this, outState)
    }

    final override fun onStart() {
        runWhenStarted(null)
        super.onStart()
    }

    final override fun startActivity(intent: Intent, options: Bundle?) {
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivity(intent, options)
    }

    @Deprecated("Deprecated in Java")
    final override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        ActivityResultHelper.applyExtras(this, intent)
        super.startActivityForResult(intent, requestCode, options)
    }
}
