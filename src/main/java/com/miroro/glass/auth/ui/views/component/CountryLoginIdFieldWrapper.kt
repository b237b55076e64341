/*
 * Combines a country prefix field and a phone number field behind the CountryPhoneInput interface.
 * Assigning countryInfo cancels any flag load still running and starts a new one. The load's
 * callback writes the prefix text, content description and flag icon. The setter also pushes the
 * abbreviation to prefixController, then notifies onChangeListener if the country changed. Each
 * edit to the number field also notifies onChangeListener with the current CountryPhone, built
 * from both fields. The country field starts hidden until setCountryVisibility(true) is called.
 */
package com.miroro.glass.auth.ui.views.component

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.views.CountryPrefixClickListener
import app.auth.views.LabelAccessibilityDelegate
import app.auth.views.NonEditableAccessibilityDelegate
import app.auth.views.ImageLoaderKt.loadImage
import databinding.CountryLoginIdFieldBinding
import app.imageloader.RequestHandle
import app.phone.format.PhoneInputField
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper
import com.google.android.material.textfield.TextInputEditText
import com.miroro.glass.ui.shared.country.CountryInfo
import com.miroro.glass.ui.shared.country.CountryPhone
import country.CountryPhoneInput
import accessibility.AccessibilityDelegateHelper
import living.design.widget.textfield.TextField
import viewutil.getThemeDimension

/**
 * The superclass is given defStyleAttr 0, so styling comes from defStyleRes, which defaults to
 * CountryLoginIdFieldStyle.
 */
class CountryLoginIdFieldWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = R.style.CountryLoginIdFieldStyle
) : ConstraintLayout(context, attrs, 0, defStyleRes), CountryPhoneInput {

    // Receives the selected country's code whenever a country is set.
    internal var prefixController: PhoneInputField? = null

    private val binding: CountryLoginIdFieldBinding

    /**
     * Starts as a formatting watcher, but the accessors below only store and return it.
     */
    private var phoneWatcher: TextWatcher? = PhoneNumberFormattingTextWatcher()
    private var onPrefixTextClick: ((CountryPhone) -> Unit)? = null

    // CountryPhoneInput is a Java interface: its accessors are overridden as functions.
    override fun getPhoneWatcher(): TextWatcher? = phoneWatcher

    override fun setPhoneWatcher(value: TextWatcher?) {
        phoneWatcher = value
    }

    override fun setOnPrefixTextClick(value: ((CountryPhone) -> Unit)?) {
        onPrefixTextClick = value
    }

    fun getOnPrefixTextClick(): ((CountryPhone) -> Unit)? = onPrefixTextClick
    var onChangeListener: ((CountryPhone) -> Unit)? = null
    /**
     * Handle of the flag image load still in progress. It is cancelled before every new load and
     * on clear, so a late callback from an earlier country cannot overwrite the current one.
     */
    private var pendingRequest: RequestHandle? = null
    var countryInfo: CountryInfo? = null
        set(value) {
            // Clearing cancels the load and removes the prefix text and flag icon.
            if (value == null) {
                pendingRequest?.cancel()
                pendingRequest = null
                countryEditText.setText(null)
                countryField.setStartIconDrawable(null)
            } else {
                pendingRequest?.cancel()

                // The callback fills the template with the abbreviation, the prefix (empty when
                // null) and a caret drawn as a drawable span over a single space.
                pendingRequest = loadImage(context, value.flagIconUrl) { drawable ->
                    countryEditText.setText(Spans.format(
                        R.string.countryPrefixEdittextTemplate,
                        SpanTextFactory.create("code", value.abbreviation),
                        SpanTextFactory.create("prefix", value.phonePrefix ?: ""),
                        SpanTextFactory.create("caret",
                            ' '.toString(),
                            SpannableText.Companion.SpanFactories.drawableSpan(
                                countryEditText.context,
                                R.drawable.down_arrow,
                                R.dimen.country_prefix_caret_size,
                                4f
                            ))
                    ))
                    countryEditText.contentDescription = StringsHelper.getString(R.string.countryPrefixHint) +
                        StringsHelper.getFormatted(
                            R.string.accessibilityCountryPhone,
                            "country" to value.name,
                            "prefix" to (value.phonePrefix ?: "")
                        )
                    AccessibilityDelegateHelper.setDelegate(countryEditText,
                        NonEditableAccessibilityDelegate())
                    // The flag is drawn as a square whose side equals the theme's iconWidth
                    // dimension.
                    val iconSize = context.getThemeDimension(R.attr.iconWidth).toInt()
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    countryField.setStartIconDrawable(drawable)
                }
                // The abbreviation reaches prefixController immediately, without waiting for the
                // image callback.
                prefixController?.setValue(value.abbreviation)
            }
            // The side effects above run on every assignment, even of an equal value. The backing
            // field and the listener change only when equals reports a difference. The field is
            // set before the listener runs, so countryPhone already carries the new country.
            if (field != value) {
                field = value
                onChangeListener?.invoke(countryPhone)
            }
        }

    override fun getCountryPhone(): CountryPhone {
            // Pairs the selected country, possibly null, with the number field's current text,
            // which may be an empty string.
            return CountryPhone(countryInfo, inputText.editableText.toString())
        }

    /** Null clears the selected country and keeps the typed number. */
    override fun setCountryPhone(value: CountryPhone?) {
            if (value == null) {
                countryInfo = null
                return
            }
            val inputField = inputText
            val oldCountryInfo = countryInfo
            // Text is rewritten only when it differs, because each setText triggers
            // afterTextChanged and so another onChangeListener call.
            if (inputField.editableText.toString() != value.phone) {
                inputField.setText(value.phone)
            }
            // Both branches assign a value equal to value.countryInfo. The setter still reloads
            // the flag, but it notifies only if the country differs.
            countryInfo = if (oldCountryInfo != value.countryInfo) value.countryInfo else oldCountryInfo
        }

    override fun getInputText(): EditText = phoneNumberEditText

    val borderField: TextField
        get() = binding.borderField

    val phoneNumberField: TextField
        get() = binding.phoneNumberField

    private val phoneNumberEditText: TextInputEditText

    val countryField: TextField
        get() = binding.countryField

    val countryFieldDivider: View
        get() = binding.countryFieldDivider

    private val countryEditText: TextInputEditText

    /**
     * hint, helperText and error are all stored on borderField rather than on the inner fields.
     */
    var hint: CharSequence?
        get() = borderField.label
        set(value) {
            borderField.label = value
        }

    var helperText: CharSequence?
        get() = borderField.helperText
        set(value) {
            borderField.helperText = value
        }

    var error: CharSequence?
        get() = borderField.error
        set(value) {
            borderField.error = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.country_login_id_field, this)
        // The layout is inflated attached to this view, so the binding is bound to this view
        // itself.
        binding = CountryLoginIdFieldBinding.bind(this)

        // country field code
        countryEditText = countryField.editText
        // The country text is shown but not edited: no cursor, no background, and a wrap-content
        // width with end padding of one icon width. Tapping it goes to CountryPrefixClickListener
        // with this wrapper.
        countryEditText.run {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            background = null
            isCursorVisible = false
            val lp = layoutParams as ViewGroup.LayoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val paddingEnd = context.getThemeDimension(R.attr.iconWidth).toInt()
            setPadding(paddingLeft, paddingTop, paddingEnd, paddingBottom)
            layoutParams = lp
            setOnClickListener(CountryPrefixClickListener(this@CountryLoginIdFieldWrapper))
        }

        // phone number field code
        phoneNumberEditText = phoneNumberField.editText
        phoneNumberEditText.run {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            background = null
            textSize = 16f
            inputType = InputType.TYPE_CLASS_TEXT
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // After every edit the listener receives the full CountryPhone, and the
                // accessibility delegate is replaced with one built from the current text.
                override fun afterTextChanged(s: Editable?) {
                    onChangeListener?.invoke(countryPhone)
                    AccessibilityDelegateHelper.setDelegate(phoneNumberEditText,
                        LabelAccessibilityDelegate(phoneNumberEditText.text.toString()))
                }
            })
        }

        // The country field and its divider start hidden.
        setCountryVisibility(false)
    }

    /**
     * Shows or hides the country field and its divider.
     */
    fun setCountryVisibility(isVisibile: Boolean) {
        if (isVisibile) {
            countryField.visibility = View.VISIBLE
            countryFieldDivider.visibility = View.VISIBLE
        } else  {
            countryField.visibility = View.GONE
            countryFieldDivider.visibility = View.GONE
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
