package com.miroro.glass.ui.shared.country

import a11y.ContentDescriptionDelegate
import accessibility.AccessibilityDelegateHelper
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.textfield.TextInputEditText
import com.miroro.android.seller.R
import country.CountryPhoneInput
import country.ImageRequests
import country.PhoneNumberClickListener
import databinding.CountryPhoneNumberFieldBinding
import app.imageloader.RequestHandle
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.styledtext.SpannableText
import viewutil.ContextExtensions.getThemeDimension
import viewutil.ContextExtensions.getThemeResourceId

/**
 * Phone number text field with country code prefix.
 */
class CountryPhoneNumberField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = R.style.country_phone_number_field_def_style_res
) : ConstraintLayout(context, attrs, 0, defStyleRes), CountryPhoneInput {
    /**
     * Callback to be invoked whenever the country or phone number is changed.
     */
    var onChangeListener: ((CountryPhone) -> Unit)? = null

    private var onPrefixTextClick: ((CountryPhone) -> Unit)? = null

    // CountryPhoneInput is a Java interface: its accessors are overridden as functions.
    override fun setOnPrefixTextClick(value: ((CountryPhone) -> Unit)?) {
        onPrefixTextClick = value
    }

    fun getOnPrefixTextClick(): ((CountryPhone) -> Unit)? = onPrefixTextClick

    override fun getPhoneWatcher(): TextWatcher? = formattingWatcher

    /** Null detaches the formatting watcher. */
    override fun setPhoneWatcher(value: TextWatcher?) {
        formattingWatcher = value
    }

    private val binding: CountryPhoneNumberFieldBinding =
        CountryPhoneNumberFieldBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The outer text field that frames the country and phone number fields.
     */
    val borderField get() = binding.borderField

    /**
     * Control over the text field where a user can view the phone number prefix and modify the country.
     */
    val countryField get() = binding.countryField

    /**
     * Control over the text field where a user will enter their phone number (without the country code).
     */
    val phoneNumberField get() = binding.phoneNumberField

    /**
     * Determines a11y text description of this control.
     */
    var hintDescription: CharSequence? = null

    /**
     * The descriptive error text shown when the control is in an error state.
     */
    var error: CharSequence?
        get() = borderField.error
        set(value) { borderField.error = value }

    /**
     * Supportive text to be shown underneath the control.
     */
    var helperText: CharSequence?
        get() = borderField.helperText
        set(value) { borderField.helperText = value }

    /**
     * Text to be shown within the control's boundaries.
     */
    var hint: CharSequence?
        get() = borderField.label
        set(value) { borderField.label = value }

    /**
     * Display the phone prefix relative to the selected country.
     */
    var countryInfo: CountryInfo? = null
    set(value) {
        // Text and flag are redrawn on every assignment, even the same value. The listener further
        // down fires only on a real change. Relies on countryInputText, which init assigns.
        countryInputText.apply {
            if (value == null) {
                text = null
                binding.countryField.setStartIconDrawable(null)
                flagLoadJob?.cancel()
            } else {
                val ctx = this@CountryPhoneNumberField.context
                // The prefix falls back to an empty string when the country has no phone prefix.
                setText(
                    Spans.format(
                        R.string.country_phone_number_field_text_3,
                        SpanTextFactory.create("code", value.abbreviation),
                        SpanTextFactory.create("prefix", value.phonePrefix ?: ""),
                        SpanTextFactory.create(
                            "caret",
                            " ",
                            SpannableText.Companion.SpanFactories.drawableSpan(ctx, getThemeResourceId(ctx, R.attr.countryPhoneNumberFieldResource), R.dimen.country_phone_number_field_drawable, 4f)
                        )
                    )
                )

                // Auto-manage flag loading job creation and cancellation.
                binding.countryField.setStartIconDrawable(null)
                // Cancels the previous flag request so a slow load for an old country cannot
                // replace the icon of the new one.
                flagLoadJob?.cancel()
                flagLoadJob = ImageRequests.fetchDrawable(ctx, value.flagIconUrl) {
                    // The flag is drawn as a square whose side is the same theme dimension used
                    // for the country field's end padding.
                    val iconSize = getThemeDimension(ctx, R.attr.textInputHelperDimensionPixelSize2).toInt()
                    it.setBounds(0, 0, iconSize, iconSize)
                    binding.countryField.setStartIconDrawable(it)
                }
            }
        }
        // Notify only after the backing field holds the new value, because countryPhone reads
        // countryInfo.
        if (field != value) {
            field = value
            onChangeListener?.let { it(countryPhone) }
        }
    }

    private var flagLoadJob: RequestHandle? = null

    /**
     * Formatting watcher attached to the phone number input; defaults to the platform phone number formatter.
     */
    private var formattingWatcher
    : TextWatcher? = PhoneNumberFormattingTextWatcher()
        set(value) {
            // Moves the text watcher over and rewrites the text as digits only. This lets the new
            // watcher format it from scratch. Clearing and appending also triggers
            // onChangeListener.
            if (field != value) {
                inputText.apply {
                    removeTextChangedListener(field)
                    value?.let { addTextChangedListener(it) }
                    "${editableText}".replace("[^0-9]+".toRegex(), "")
                        .let { editableText.clear(); editableText.append(it) }
                }
                field = value
            }
        }

    /**
     * Sets up the delegates, the click handling and the text watchers.
     */
    init {
        // Give the border field an a11y description built from its children.
        binding.borderField.apply {
            AccessibilityDelegateHelper.setDelegate(this, ContentDescriptionDelegate {
                // A dedicated error content description takes precedence over the visible error
                // text.
                val errorDescription = errorContentDescription ?: error
                // The error label is only added when there is non-blank error text.
                val errorLabel = errorDescription?.takeUnless(CharSequence::isBlank)?.let {
                    StringsHelper.getString(R.string.country_phone_number_field_text)
                }
                val hint = this@CountryPhoneNumberField.hintDescription ?: this@CountryPhoneNumberField.hint
                // When there is no hint, helper text or error, the border field contributes no
                // description at all.
                if (hint.isNullOrBlank() && helperText.isNullOrBlank() && errorDescription.isNullOrBlank()) {
                    emptyList()
                } else listOf(
                    hint,
                    binding.countryField.editText?.text,
                    binding.phoneNumberField.editText?.text,
                    errorLabel,
                    errorDescription,
                    helperText,
                )
            })
        }

        // Get a handle to the country text field's edit text.
        binding.countryField.apply {
            editText.apply {
                // Apply new layout parameters to the text view to allow it to grow horizontally.
                background = null
                // Only the width changes, to WRAP_CONTENT, so the prefix text can grow.
                // Reassigning layoutParams makes the change apply.
                val params = layoutParams as ViewGroup.LayoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                val padding = getThemeDimension(this@CountryPhoneNumberField.context, R.attr.textInputHelperDimensionPixelSize2).toInt()
                setPadding(paddingLeft, paddingTop, padding, paddingBottom)
                layoutParams = params

                // Tapping the prefix is handed to PhoneNumberClickListener with this control as
                // the input.
                setOnClickListener(PhoneNumberClickListener(this@CountryPhoneNumberField))
            }
        }.run { editText }.let { countryInputText = it as TextInputEditText }

        // Give the country field an a11y click action and a description of its child.
        binding.countryField.apply {
            AccessibilityDelegateHelper.setDelegate(this, ContentDescriptionDelegate {
                // The click action lets accessibility services activate the country picker.
                it.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                listOf(
                    StringsHelper.getString(R.string.country_phone_number_field_text_2),
                    countryInputText.text
                )
            })
        }

        // Get a handle to the phone number text field's edit text.
        binding.phoneNumberField.apply {
            editText.apply {
                background = null
                setTextSize(16f)

                // Delegate change listening to the parent.
                addTextChangedListener(
                    object : TextWatcher {

                        override fun afterTextChanged(editable: Editable?) {
                            // Every edit reports the combined country and phone, including edits
                            // made by the formatting watcher.
                            onChangeListener?.let { it(countryPhone) }
                        }

                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) = Unit

                        override fun onTextChanged(
                            charSequence: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) = Unit
                    }
                )

                // Added after the change listener, so on each edit the change listener is notified
                // before the formatter runs.
                addTextChangedListener(phoneWatcher)
            }
        }.run { editText }.let { phoneInputText = it as TextInputEditText }

        // Give the phone number field an a11y click action and a description of its child.
        binding.phoneNumberField.apply {
            AccessibilityDelegateHelper.setDelegate(this, ContentDescriptionDelegate {
                it.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                listOf(
                    StringsHelper.getString(R.string.label_accessibility_description),
                    phoneNumberField.editText.text
                )
            })
        }
    }

    // State bound to edit text for phone number.
    private lateinit var phoneInputText: TextInputEditText

    // State bound to edit text for country prefix.
    private lateinit var countryInputText: TextInputEditText

    /**
     * The control over the text field where a user will enter their phone number (without the country code).
     */
    override fun getInputText(): EditText = phoneInputText

    override fun getCountryPhone(): CountryPhone = CountryPhone(countryInfo, inputText.editableText.toString())

    /** Null clears the selected country and keeps the typed number. */
    override fun setCountryPhone(value: CountryPhone?) {
            if (value == null) {
                countryInfo = null
                return
            }
            val prevCountry = countryInfo
            // setText only runs when the text differs. This avoids resetting the cursor and firing
            // extra change callbacks.
            inputText.apply { value.phone.let { if (editableText.toString() != it) setText(it) } }
            // Always goes through the countryInfo setter, which redraws the prefix and notifies
            // only if the country changed.
            countryInfo = value.countryInfo.let { if (prevCountry != it) it else prevCountry }
        }

}
