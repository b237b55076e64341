package app.auth.views

import com.miroro.glass.auth.ui.views.component.LoginIdComponentV2

internal class LoginIdV2ChangeLambda(private val view: LoginIdComponentV2) : Function2<String, Int?, Unit> {
    override fun invoke(query: String, inputMode: Int?) {
        // Only forwards; no input-type filtering, unlike LoginIdChangeLambda.
        // A null position means the formatter left the text as typed, so the cursor stays put.
        view.onTextChange?.invoke(query, inputMode ?: view.emailOrPhoneEditText.selectionEnd)
    }
}
