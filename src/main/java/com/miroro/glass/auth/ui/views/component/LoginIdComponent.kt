/*
 * Hosts one text field for a login ID that may be an email or a phone number, with an optional
 * country flag and per-country phone formatting. The constructor reads the field kind from theme
 * attributes. setLoginIdInputView must run before any method that reads loginIdComponentViewArgs,
 * because that property is lateinit. A country choice goes through selectCountryCode, which stores
 * the flag, refreshes the start icon, swaps the attached phone formatter and notifies
 * onCountryCodeChange. onInputChanged shows the flag only while the current formatter accepts the
 * given text.
 */
package com.miroro.glass.auth.ui.views.component

import android.content.Context
import android.content.res.TypedArray
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.module3.ApiRegistry
import app.auth.views.DialogItemClickListener
import app.auth.views.FieldKind
import app.auth.views.LoginIdChangeLambda
import app.auth.views.LoginIdClickListener
import app.auth.views.SellerDialogClickListener
import app.auth.views.ImageLoaderKt.loadImage
import app.binding4.TextFieldBinding
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.CountryCode
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.EventSource
import living.design.widget.textfield.TextField
import app.auth.login.LoginIdComponentViewArgs
import app.phone.format.PatternPhoneField
import app.phone.format.PhoneInputField
import app.styledtext.StringsHelper
import app.auth2.ThemeAttrs
import util.orFalse

class LoginIdComponent @JvmOverloads constructor(con: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(con, attrs) {

    /**
     * The formatter currently attached to the edit text. It is kept so it can be detached before
     * another one is attached; otherwise two formatters would rewrite the same text.
     */
    private var countryTextWatcher: PhoneInputField? = null
    /**
     * The preferred country, used only when it is a key of countryWiseTextWatcher; otherwise the
     * first key is used. It may be set before setup, and it is kept when setLoginIdInputView
     * receives null.
     */
    private var defaultCountryCode: CountryCode? = null
    private lateinit var loginIdComponentViewArgs: LoginIdComponentViewArgs

    internal val binding: TextFieldBinding

    var currentSelectedCountryCode: CountryCode? = null
        private set

    /**
     * Starts as BOTH. It is replaced from the theme attribute in init and again by inputFieldType
     * when that is non-null.
     */
    internal var inputType: FieldKind = FieldKind.BOTH

    val emailOrPhoneTextField: TextField
    val emailOrPhoneEditText: EditText

    /**
     * Keys of countryWiseTextWatcher in map order, and empty until setLoginIdInputView runs with
     * country selection enabled. The picker dialog lists its items in the same order.
     */
    var countryCodes = arrayOf<CountryCode>()
        private set

    private val styledAttributes: TypedArray?

    internal var countryCodePhoneNumberDrawableSelected: Int? = null
    /**
     * Flag of the selected country: a non-zero resource id is shown directly, zero falls back to
     * loading flagUrl, and a null id shows nothing.
     */
    internal var countryCodePhoneNumberIconSelected: String? = null

    /**
     * Formatter used when the selected country has no entry of its own, or when country selection
     * is off.
     */
    private var defaultTextWatcher: PhoneInputField? = null
    var onTextChange: ((String, Int?, Int) -> Unit)? = null

    /** Callback to notify when [currentSelectedCountryCode] is updated. */
    var onCountryCodeChange: ((CountryCode) -> Unit)? = null

    init {
        this.binding = TextFieldBinding(this, TextField(con).also { addView(it) })

        styledAttributes = context.theme.obtainStyledAttributes(attrs, ThemeAttrs.buttonAttrs, 0, 0)

        emailOrPhoneTextField = binding.textField
        emailOrPhoneEditText = emailOrPhoneTextField.editText

        getInputFieldType()
        styledAttributes?.recycle()
    }

    private fun getInputFieldType() {
        val fieldKind = FieldKind.entries.toTypedArray()
        // The attribute read at index defaultIntValue is an ordinal of FieldKind, so it must lie
        // within the entry count. A missing attribute or a null array gives entry 0.
        inputType = fieldKind[styledAttributes?.getInt(Companion.defaultIntValue, 0) ?: 0]
    }

    /**
     * Requires loginIdComponentViewArgs to be set and countryCodes to be non-empty. Example: with
     * keys [A, B], a default of C returns A and a default of B returns B.
     */
    private fun getSelectedCountryCode() =
        defaultCountryCode?.takeIf { loginIdComponentViewArgs.countryWiseTextWatcher?.containsKey(defaultCountryCode).orFalse() }
            ?: countryCodes[0]

    /**
     * True sets a spoken description that names the selected country and makes the start icon
     * non-checkable. False clears the description, which is done when the flag is hidden.
     */
    private fun setDrawableDescription(shouldAddDescription: Boolean) {
        val textField = emailOrPhoneTextField

        if (shouldAddDescription) {
            val selectedCountryCode = currentSelectedCountryCode ?: getSelectedCountryCode()
            // Add content description to drawable and disable checkable
            selectedCountryCode?.apply {
                textField.isStartIconCheckable = false
                textField.startIconContentDescription =
                    StringsHelper.getFormatted(R.string.tel_input_country_flag_cd_v2, "countryName" to displayName)
            }
        } else
            textField.startIconContentDescription = null
    }

    /**
     * Keeps the selection, flag, formatter and listener in step. The listener receives USA when
     * code is null.
     */
    fun selectCountryCode(code: CountryCode?) {
        currentSelectedCountryCode = code
        countryCodePhoneNumberDrawableSelected = currentSelectedCountryCode?.flagResId
        countryCodePhoneNumberIconSelected = currentSelectedCountryCode?.flagUrl

        updateCountryIcon()
        setupTextWatcher(code)
        onCountryCodeChange?.invoke(currentSelectedCountryCode ?: CountryCode.USA)
    }

    /**
     * Items are shown as "(dialCode) code" in countryCodes order, so a clicked position
     * corresponds to the same index in countryCodes.
     */
    fun showCountryCodePicker() {
        MaterialAlertDialogBuilder(context).apply {
            setTitle(context.getText(R.string.alias_your_phone_country_selector_label))
            setItems(
                countryCodes.map { "(${it.dialCode}) ${it.code}" }.toTypedArray(),
                DialogItemClickListener(this@LoginIdComponent)
            )
        }.create().show()
    }

    /**
     * Empty text, no attached formatter, or text the formatter rejects all hide the flag and its
     * description; orFalse turns a null result into false.
     */
    fun onInputChanged(s: String) {
        if (s.isNotEmpty() && countryTextWatcher?.isValid(s).orFalse())
            updateCountryIcon()
        else {
            emailOrPhoneTextField.startIconDrawable = null
            setDrawableDescription(false)
        }
    }

    /**
     * Does nothing while no flag id is stored. A zero id loads flagUrl asynchronously and sets the
     * description only once the image arrives. In both cases the start icon click handler is
     * replaced.
     */
    fun updateCountryIcon() {
        countryCodePhoneNumberDrawableSelected?.let { drawableId ->
            val textField = emailOrPhoneTextField

            if (drawableId != 0) {
                textField.setStartIconDrawable(drawableId)
                setDrawableDescription(true)
            } else
                countryCodePhoneNumberIconSelected?.let {
                    loadImage(context, it) { drawable ->
                        emailOrPhoneTextField.startIconDrawable = drawable
                        setDrawableDescription(true)
                    }
                }

            textField.setStartIconOnClickListener(SellerDialogClickListener(this, 0))
        }
    }

    /**
     * Requires loginIdComponentViewArgs to be set. Falls back to defaultTextWatcher when the map
     * is null, lacks the code, or maps it to null.
     */
    fun setupTextWatcher(code: CountryCode?) {
        // Detaches the old formatter first so it stops reacting before the new one is added.
        emailOrPhoneTextField.editText.removeTextChangedListener(countryTextWatcher)

        countryTextWatcher =
            loginIdComponentViewArgs.countryWiseTextWatcher?.takeIf {
                it.containsKey(
                    code
                )
            }?.let {
                it[code] ?: defaultTextWatcher
            } ?: defaultTextWatcher

        // Lets the chosen formatter report changes back to this component.
        countryTextWatcher?.setChangeListener(LoginIdChangeLambda(this))

        emailOrPhoneTextField.editText.addTextChangedListener(countryTextWatcher)
    }

    /**
     * Selects the code only once setup has run and the code is a known key. Otherwise it only
     * stores the code and logs the reason, and the stored value is applied on the next
     * setLoginIdInputView.
     */
    fun setDefaultCountryCode(countryCode: CountryCode?) {
        defaultCountryCode = countryCode

        if (this::loginIdComponentViewArgs.isInitialized) {
            val textWatcherMap = loginIdComponentViewArgs.countryWiseTextWatcher
            if (textWatcherMap != null) {
                if (textWatcherMap.containsKey(defaultCountryCode))
                    selectCountryCode(defaultCountryCode)
                else
                    ApiRegistry.get(LogSink::class.java).logEvent(
                        "loginIdComponent",
                        DiagnosticMetaData(EventSource.IDENTITY, "LoginIdComponent"),
                        "onCountryCodeSelect is not selected: $defaultCountryCode"
                    )
            } else {
                ApiRegistry.get(LogSink::class.java).logEvent(
                    "loginIdComponent",
                    DiagnosticMetaData(EventSource.IDENTITY, "LoginIdComponent"),
                    "countryWiseTextWatcher is null"
                )
            }
        } else {
            ApiRegistry.get(LogSink::class.java).logEvent(
                "loginIdComponent",
                DiagnosticMetaData(EventSource.IDENTITY, "LoginIdComponent"),
                "loginIdComponentViewArgs is not initialized"
            )
        }
    }

    /**
     * The args are stored first because getSelectedCountryCode and setupTextWatcher, both called
     * below, read them.
     */
    fun setLoginIdInputView(
        loginIdComponentViewArgs: LoginIdComponentViewArgs,
        defaultCountryCode: CountryCode? = null,
        defaultTextWatcher: PhoneInputField = PatternPhoneField(),
        onTextChange: ((String, Int?, Int) -> Unit)? = null
    ) {
        this.loginIdComponentViewArgs = loginIdComponentViewArgs
        // A null argument keeps a default given earlier through setDefaultCountryCode.
        this.defaultCountryCode = defaultCountryCode ?: this.defaultCountryCode
        this.defaultTextWatcher = defaultTextWatcher
        this.onTextChange = onTextChange

        if (!TextUtils.isEmpty(loginIdComponentViewArgs.label))
            emailOrPhoneTextField.label = loginIdComponentViewArgs.label

        val contentDesc = loginIdComponentViewArgs.contentDescription

        if (!TextUtils.isEmpty(contentDesc))
            emailOrPhoneTextField.contentDescription = contentDesc

        inputType = loginIdComponentViewArgs.inputFieldType ?: inputType

        binding.textField.isEnabled = loginIdComponentViewArgs.isEditingEnabled

        if (loginIdComponentViewArgs.isCountryCodeSelectionEnabled) {
            // The country choices are the map keys. With no map the list is empty, and on this
            // path no formatter is attached at all.
            countryCodes = loginIdComponentViewArgs.countryWiseTextWatcher?.keys?.toTypedArray() ?: arrayOf()
            emailOrPhoneTextField.setStartIconOnClickListener(LoginIdClickListener(this, 0))

            if (countryCodes.isNotEmpty()) {
                currentSelectedCountryCode = getSelectedCountryCode()
                countryCodePhoneNumberDrawableSelected = currentSelectedCountryCode?.flagResId
                countryCodePhoneNumberIconSelected = currentSelectedCountryCode?.flagUrl

                setupTextWatcher(currentSelectedCountryCode)

                onCountryCodeChange?.invoke(currentSelectedCountryCode ?: CountryCode.USA)

                // Syncs the flag with text already in the field, so the flag shows only if the new
                // formatter accepts that text.
                onInputChanged(emailOrPhoneTextField.editText.text?.toString().orEmpty())
            }
        } else {
            // Without country selection the default formatter is attached directly. Any previously
            // attached watcher is removed first.
            emailOrPhoneTextField.editText.removeTextChangedListener(countryTextWatcher)
            countryTextWatcher = defaultTextWatcher
            countryTextWatcher?.setChangeListener(LoginIdChangeLambda(this))

            emailOrPhoneTextField.editText.addTextChangedListener(countryTextWatcher)
        }

        binding.textField.apply {
            if (editText.text.toString().isNotEmpty()) {
                // Setting the same text again makes the newly attached formatter process content
                // that was entered before it was attached.
                this@LoginIdComponent.setText(editText.text.toString())
            }
        }

        // set the input type (phone, email)
        if (inputType == FieldKind.PHONE)
            // Only PHONE gets the phone keyboard; BOTH and every other kind get the email
            // keyboard.
            emailOrPhoneTextField.editText.inputType = InputType.TYPE_CLASS_PHONE
        else
            emailOrPhoneTextField.editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    fun setText(input: String) {
        binding.textField.editText.setText(input)
    }

    companion object {
        /**
         * Index into the styled attributes array where the field kind ordinal is read.
         */
        const val defaultIntValue = 0
    }
}
