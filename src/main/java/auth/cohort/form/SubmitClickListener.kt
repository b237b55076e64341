package auth.cohort.form

import android.view.View
import com.miroro.glass.auth.ui.dorreria.screens.base.BaseCohortFormFragment

/**
 * The cohort form's submit button: when every field is valid the form data goes on with
 * [params] (the form reports its own "verifyMyStatus" event there); otherwise focus moves to the
 * first field in error.
 */
class SubmitClickListener(
    private val fragment: BaseCohortFormFragment,
    private val params: List<Pair<String, Any?>> = emptyList(),
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.areFieldsValid()) {
            fragment.handleFormData(params)
        } else {
            fragment.focusFirstInvalidField()
        }
    }
}
