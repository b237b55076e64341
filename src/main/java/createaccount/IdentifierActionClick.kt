package createaccount

import android.view.View
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The start-over link under a phone identifier: leaves the form for the previous flow.
 */
class IdentifierActionClick(private val fragment: CreateAccountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.canGoBack()
    }
}
