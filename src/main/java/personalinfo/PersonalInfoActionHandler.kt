/*
 * Serves as both a result handler and a value supplier for its host. As a handler, it shows a
 * coming-soon toast through the fragment's view model when the result equals the action string. As
 * a supplier, it runs the host task's action and returns null. The host must be a
 * `PersonalInfoFragment` or a `DeferredTask` for the matching role, or the cast throws.
 */
package personalinfo

import app.styledtext.StringsHelper
import callback.ResultHandler
import com.miroro.glass.seller.R
import com.miroro.glass.seller.account.ui.info.PersonalInfoFragment
import deferred.DeferredTask
import task.ResultProvider.ValueSupplier

class PersonalInfoActionHandler(val host: Any?) : ResultHandler, ValueSupplier<Any?> {

    override fun onResult(value: Any?) {
        // A null value leaves action null, so the string comparison fails and nothing happens.
        val action = value as String?
        if (action == StringsHelper.getString(R.string.seller_just_action)) {
            val viewModel = (host as PersonalInfoFragment).viewModel
            viewModel.showToast(StringsHelper.getString(R.string.seller_feature_coming_soon))
        }
    }

    override fun get(): Any? {
        (host as DeferredTask).action.run()
        return null
    }
}
