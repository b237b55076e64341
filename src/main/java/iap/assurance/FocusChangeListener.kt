package iap.assurance

import android.view.View
import com.miroro.glass.auth.ui.dorreria.screens.base.BaseCohortFormFragment
import living.design.widget.textfield.TextField
import living.design.widget.textfield.TextInputLayout
import rules.PasswordRequirement

/**
 * Checks a cohort form field when it loses focus, as typing and the keyboard's done key do: a
 * field that passes, with no other field showing an error, puts the screen message back to its
 * default.
 */
class FocusChangeListener(
    private val validator: PasswordRequirement<TextInputLayout>,
    private val fragment: BaseCohortFormFragment,
    private val field: TextField?,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus && validator.validate(field) && !fragment.hasFieldErrors()) {
            fragment.showDefaultError()
        }
    }
}
