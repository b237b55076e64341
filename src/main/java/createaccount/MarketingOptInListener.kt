package createaccount

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.widget.CompoundButton
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The marketing opt-in checkbox: reports each change with the form's analytics parameters.
 */
class MarketingOptInListener(private val fragment: CreateAccountFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val event = if (isChecked) "selectEmail" else "unselectEmail"
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(button, event) { params: EventParamsBuilder ->
            params.addPairs(*fragment.customParams.toTypedArray())
        }
    }
}
