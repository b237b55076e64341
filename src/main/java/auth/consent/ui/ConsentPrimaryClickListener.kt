package auth.consent.ui

import analytics.pageview.PageTracker
import android.view.View
import app.binding4.ConsentBinding
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.consent.Consent3PFragment

/**
 * The consent screen's "change" button: the tap is tracked as "change", then the current session
 * is reset and cleared so that another account can sign in (the fragment observes the cleared
 * session and hands on to the sign-in).
 */
class ConsentPrimaryClickListener(
    private val fragment: Consent3PFragment,
    private val binding: ConsentBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(fragment, ConsentButtonBinder(binding.changeButton, fragment))
        fragment.submitConsent()
    }
}
