package app.auth.ui2

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.CreateAccountFragment
import com.miroro.glass.auth.ui.signup.SignUpFormController

/**
 * One class serves two callbacks: arity 0 adds analytics params, any other value forwards to the
 * fragment.
 */
class DispatchEventLambda(
    private val presenter: Any,
    private val arity: Int
) : Function1<Any, Unit> {
    override fun invoke(param: Any) {
        // The presenter is cast to a different type per arity, so a mismatched pair fails with a
        // ClassCastException.
        val p0 = param as Any?
        // variant 0 adds the presenter's analytics params, any other forwards the click to the fragment
        if (arity != 0) {
            (presenter as CreateAccountFragment).onCreateAccountClicked()
            return
        }
        (p0 as EventParamsBuilder).addPairs(
            *(presenter as SignUpFormController).getAnalyticsParams().toTypedArray()
        )
    }
}
