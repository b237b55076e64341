package personalinfo

import app.styledtext.StringsHelper
import callback.ResultCallback
import com.miroro.glass.seller.R
import com.miroro.glass.seller.account.ui.info.PersonalInfoFragment
import deferred.DeferredTask
import task.Task

class PersonalInfoActionHandler(val host: Any?) : ResultCallback, Task.ResultProvider {

    override fun onResult(value: Any?) {
        // A null value leaves str null, so the string comparison fails and nothing happens.
        val str = value as String?
        if (str == StringsHelper.getString(R.string.seller_just_action)) {
            val viewModel = (host as PersonalInfoFragment).viewModel
            viewModel.showToast(StringsHelper.getString(R.string.seller_feature_coming_soon))
        }
    }

    /**
     * Runs the host's deferred action for its side effect; the result is always null.
     */
    override fun get(): Any? {
        (host as DeferredTask).action.run()
        return null
    }
}
