package auth.consent.ui

import analytics.pageview.PageTracker
import android.view.View
import app.binding4.ConsentBinding
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.consent.Consent3PFragment

/**
 * The consent screen's "continue" button: the tap is tracked as "continue" with the check box's
 * state at the time of the tap, then the consent (the page's request and the check box) is submitted.
 */
class ConsentSecondaryClickListener(
    private val fragment: Consent3PFragment,
    private val binding: ConsentBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(fragment, ContinueButtonBinder(binding.continueButton, fragment, binding.checkBox.isChecked))
        fragment.getViewModel().consent = Consent(fragment.arguments, binding.checkBox.isChecked)
        fragment.submitConsent()
    }
}
