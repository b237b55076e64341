/*
 * Handles login ID text changes by forwarding them to the component's onTextChange with a fixed
 * 14. Before that, it calls onInputChanged, but only when the input type is not EMAIL.
 */
package app.auth.views

import com.miroro.glass.auth.ui.views.component.LoginIdComponent

internal class LoginIdChangeLambda(private val component: LoginIdComponent) : Function2<String, Int?, Unit> {
    override fun invoke(query: String, inputMode: Int?) {
        val kind = component.inputType
        if (kind != FieldKind.EMAIL) {
            component.onInputChanged(query)
        }
        component.onTextChange?.invoke(query, inputMode, 14)
    }
}
