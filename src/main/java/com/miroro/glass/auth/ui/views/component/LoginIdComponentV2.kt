/*
 * Wraps a combined country selector and phone field from an inflated layout, and exposes its text
 * field, error and selected country. setLoginIdInputView applies the label, content description
 * and enabled state. Only when country selection is enabled does it attach the given formatter,
 * both as the wrapper's prefix controller and as a text listener, and then apply the default
 * country. With selection disabled the formatter is stored but never attached, and
 * setCountryVisibility keeps the selector hidden.
 */
package com.miroro.glass.auth.ui.views.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.views.LoginIdV2ChangeLambda
import app.binding4.LoginIdWrapperBinding
import com.miroro.glass.ui.shared.country.CountryInfo
import living.design.widget.textfield.TextField
import app.auth.login.LoginIdComponentViewArgsV2
import app.phone.format.PhoneInputField
import app.auth2.ThemeAttrs

/**
 * A country code supported input field
 *
 * Login Id component
 *
 * Country code selector + Phone input field
 */
class LoginIdComponentV2 @JvmOverloads constructor(con: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(con, attrs) {

    /**
     * Defaults to true, so visibility requests are honoured until setLoginIdInputView turns
     * selection off.
     */
    private var countryCodeSelectionEnabled = true
    private var textWatcher: PhoneInputField? = null
    internal val binding: LoginIdWrapperBinding

    var countryPhoneNumberFieldWrapper: CountryLoginIdFieldWrapper

    val emailOrPhoneTextField: TextField
    val emailOrPhoneEditText: EditText

    var onTextChange: ((String, Int) -> Unit)? = null

    init {
        this.binding = LoginIdWrapperBinding.inflate(LayoutInflater.from(con), this)

        this.countryPhoneNumberFieldWrapper = binding.countryPhoneNumberFieldWrapper

        context.theme.obtainStyledAttributes(attrs, ThemeAttrs.buttonAttrs, 0, 0).recycle()

        emailOrPhoneTextField = countryPhoneNumberFieldWrapper.phoneNumberField
        emailOrPhoneEditText = emailOrPhoneTextField.editText
    }

    fun getSelectedCountry() = countryPhoneNumberFieldWrapper.countryInfo
    fun getError() = countryPhoneNumberFieldWrapper.error?.toString()

    /**
     * When selection is disabled, any request hides the country selector.
     */
    fun setCountryVisibility(isVisible: Boolean) {
        if (countryCodeSelectionEnabled)
            countryPhoneNumberFieldWrapper.setCountryVisibility(isVisible)
        else
            countryPhoneNumberFieldWrapper.setCountryVisibility(false)
    }

    fun setError(error: String? = null) {
        countryPhoneNumberFieldWrapper.error = error
    }

    fun setLoginIdInputView(
        loginIdComponentViewArgs: LoginIdComponentViewArgsV2,
        defaultCountry: CountryInfo,
        textWatcher: PhoneInputField,
        countryCodeSelectionEnabled: Boolean,
        onTextChange: ((String, Int) -> Unit)? = null
    ) {
        this.countryCodeSelectionEnabled = countryCodeSelectionEnabled
        this.textWatcher = textWatcher
        this.onTextChange = onTextChange

        if (!TextUtils.isEmpty(loginIdComponentViewArgs.label))
            countryPhoneNumberFieldWrapper.hint = loginIdComponentViewArgs.label

        val contentDesc = loginIdComponentViewArgs.contentDescription

        if (!TextUtils.isEmpty(contentDesc))
            emailOrPhoneTextField.contentDescription = contentDesc

        emailOrPhoneTextField.isEnabled = loginIdComponentViewArgs.isEditingEnabled

        if (countryCodeSelectionEnabled) {
            // The prefix controller is assigned before the default country, so the setValue call
            // below reaches this same formatter.
            countryPhoneNumberFieldWrapper.prefixController = textWatcher

            countryPhoneNumberFieldWrapper.phoneNumberField.editText.addTextChangedListener(textWatcher)

            countryPhoneNumberFieldWrapper.countryInfo = defaultCountry

            // Pushes the default country's abbreviation into the formatter, which is now the
            // prefix controller.
            countryPhoneNumberFieldWrapper.prefixController?.setValue(defaultCountry.abbreviation)

            // Registered after the initial country value is set, so this component receives the
            // formatter's later change reports.
            this.textWatcher?.let {
                it.setChangeListener(LoginIdV2ChangeLambda(this))
            }
        }
    }

    fun setText(input: String) {
        emailOrPhoneTextField.editText.setText(input)
    }
}
