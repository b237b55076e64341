package createaccount

import android.view.View
import com.miroro.glass.auth.ui.signup.CreateAccountFragment

/**
 * The create-account button: submits the form.
 */
class CreateAccountClick(private val fragment: CreateAccountFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onCreateAccountClicked()
    }
}
