package glass.platform.web.content.result

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.api2.ContextProvider
import app.customtabs.CustomTabsController
import glass.platform.android.components.container.BaseActivity
import links.UrlOpener
import app.module3.ApiRegistry

/**
 * This Activity is opened when jumping out to an external URI. It waits for a new Intent which
 * will be the result of the flow. If this Activity is resumed again instead, it means that the flow
 * was cancelled.
 */
internal class ExternalResultActivity : BaseActivity("ExternalResultActivity") {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide the layout since this Activity is just a dummy Activity
        binding!!.container.visibility = View.GONE

        // Keep track of this result together with the expected link class, if one was passed.
        ApiRegistry.requireApi(CustomTabsController::class.java).tracker.also {
            // May be null when no expected link class was passed; the tracker receives it as-is.
            val expectedLinkClassName = this.intent?.extras?.getString("EXTRA_EXPECTED_LINK_CLASS")
            it.setLifecycle(lifecycle, expectedLinkClassName)
        }

        // Opens the URI only on first creation; after a restore the URI was already opened and
        // only the waiting flag is restored.
        if (savedInstanceState == null) {
            // Open the URI
            intent?.extras?.getParcelable<Uri?>("EXTRA_EXTERNAL_URI").also { uri ->
                if (uri != null) {
                    ApiRegistry.getPlatformApi(UrlOpener::class.java).openUri(
                        this@ExternalResultActivity,
                        uri,
                        false
                    )
                } else {
                    // Close the Activity immediately since there is nothing to open
                    finish()
                }
            }
        } else {
            // Restore the waiting flag
            waitingForNewIntent =
                savedInstanceState.getBoolean("WAITING_FOR_NEW_INTENT_KEY", false)
        }
    }

    /**
     * Intentionally does nothing.
     */
    override fun setSupportActionBar(toolbar: Toolbar?) {}

    /**
     * Applies any theme except the one the ContextProvider reports for this Activity.
     */
    override fun setTheme(resId: Int) {
        // Skips the theme whose id equals the value ContextProvider.getOrder returns for this
        // Activity.
        val shouldSkip = resId == ApiRegistry.getPlatformApi(ContextProvider::class.java)
            .getOrder(this)
        if (shouldSkip.not()) {
            super.setTheme(resId)
        }
    }

    /**
     * Handles the redirect delivered as a new Intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // We've received the new Intent so reset the flag.
        waitingForNewIntent = false

        // Forward the intent to the requesting Activity to handle the result.
        (intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_URI") as? Uri)?.also { uri ->
            intent.putExtra("RESULT_EXTRA", uri)
            // Returns the redirect Intent itself, with the URI added under RESULT_EXTRA, to the
            // caller.
            setResult(Activity.RESULT_OK, intent)
        }
        // Simply close
        finish()
    }

    override fun onResume() {
        super.onResume()

        // No new Intent arrived, so the flow was cancelled.
        if (waitingForNewIntent) {
            // Reports a cancel with no data so the requesting Activity can tell it apart from
            // RESULT_OK.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persisted so a recreated Activity still knows it was waiting and can report a cancel on
        // resume.
        outState.putBoolean("WAITING_FOR_NEW_INTENT_KEY", waitingForNewIntent)
    }

    /**
     * Leaving the foreground means the external URI has opened, so the next onResume without a new
     * Intent counts as a cancel.
     */
    override fun onStop() {
        super.onStop()

        // We navigated away from this activity. Expect a new intent to be delivered shortly.
        waitingForNewIntent = true
    }

    private var waitingForNewIntent = false
}
