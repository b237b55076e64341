package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * Adds the sign-up form's analytics params to the email opt-in event.
 */
class SignUpEmailAnalyticsAction(val controller: SignUpFormController) : (EventParamsBuilder) -> Unit {
    override fun invoke(c: EventParamsBuilder) {
        c.addPairs(*controller.getAnalyticsParams().toTypedArray())
    }
}
