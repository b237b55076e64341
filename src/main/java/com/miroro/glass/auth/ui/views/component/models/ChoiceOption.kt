package com.miroro.glass.auth.ui.views.component.models

/**
 * One way to verify that the login choice view offers: by a code to the phone or the email, or by
 * the password.
 * @param title - the choice's label
 * @param description - the line under it (the masked phone or email, or the password field's label)
 * @param hasCallOption - a phone choice that also offers a call with the code
 * @param type - which way this is
 * @param showForgotPassword - a password choice that shows the forgot-password button
 * @param ctaText - the main button's text while this choice is selected
 */
data class ChoiceOption(
    val title: String,
    val description: String,
    val hasCallOption: Boolean,
    @JvmField val type: ChoiceType,
    val showForgotPassword: Boolean,
    val ctaText: String,
) {
    /** Analytics names these by position: phone, email, password. */
    enum class ChoiceType {
        PHONE,
        EMAIL,
        PASSWORD,
    }
}
