/*
 * Fills an analytics event or dismisses the create-account fragment, depending on the arity chosen
 * at construction. The argument is only used in the event case.
 */
package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import app.auth.util.ContextNames as SignUpAnalyticsContext
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * presenter must be a SignUpFormController when arity is 0 and a CreateAccountFragment otherwise,
 * or the cast in invoke throws.
 */
class PageViewOrDismissLambda(
    private val presenter: Any,
    private val arity: Int
) : Function1<Any, Unit> {
    override fun invoke(param: Any) {
        val p0 = param as Any?
        // variant 0 fills in the page view event, any other forwards the click to the fragment
        if (arity != 0) {
            (presenter as CreateAccountFragment).dismissIfResumed()
            return
        }
        (p0 as EventParamsBuilder).apply {
            // Page and context are set before the form's analytics params are appended.
            this.addPage(PageEnum.createYourWalmartAccount)
            addContext(SignUpAnalyticsContext.accountContext)
            this.addPairs(*(presenter as SignUpFormController).getAnalyticsParams().toTypedArray())
        }
    }
}
