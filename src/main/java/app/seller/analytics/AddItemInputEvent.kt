package app.seller.analytics

import analytics.pageview.EventParamsBuilder
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

// kind selects which of the bundled actions runs
class AddItemInputEvent(
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * kind 0 needs p1 to be an EventParamsBuilder and payload the typed text (a String or null). Any other kind ignores p1
     * and runs the create-account button click (onCreateAccountClicked) of payload, cast to CreateAccountFragment.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                with(p1 as EventParamsBuilder) {
                    addPair("addItemInputBox", "buttonName")
                    addPair("isbmInputClick", "moduleName")
                    addPair("isbmInput", "moduleType")
                    addPair("isbmAddItem", "sellerPageName")
                    addPair(payload as String?, "value")
                }
            }
            else -> {
                (payload as CreateAccountFragment).onCreateAccountClicked()
            }
        }
    }
}
