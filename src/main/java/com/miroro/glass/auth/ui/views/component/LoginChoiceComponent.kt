/*
 * Renders a sign-in method chooser as a vertical LinearLayout over an inflated LoginChoiceBinding,
 * with phone, email and password option rows, a main call-to-action, an optional secondary
 * call-to-action and passkey buttons. setChoiceComponentView is the entry point. It resets the
 * option views, binds options through bindChoiceOption, and applies the selection through
 * updateOptionViews, which checks the radio, sets the main button text and restyles the texts.
 * bindChoiceOption stores each ChoiceOption as a tag on its title view, and the
 * set*ChoiceClickListener selection methods read those tags back, so they need a prior bind.
 * selectedOption holds the current choice and is replaced on each bind or selection.
 */
package com.miroro.glass.auth.ui.views.component

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.auth.views.ChoiceClickListener
import app.auth.views.ChoiceCloseClickListener
import app.auth.views.ChoiceFieldClickListener
import app.auth.views.ChoiceTagClickListener
import app.auth.views.ChoiceToggleClickListener
import app.auth.views.CollapseTextClickListener
import app.auth.views.MixedClickListener
import app.auth.views.MultiActionClickListener
import app.auth.views.PasswordChoiceClickListener
import app.auth.views.PhoneChoiceClickListener
import app.auth.views.SwitchClickListener

import app.binding4.LoginChoiceBinding

import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper

import app.ui2.AccessibilityHelpers

import auth.ui.handlers.EmailFormatter

import navigation.AuthNavigator

import app.module3.ApiRegistry

import com.miroro.glass.auth.ui.views.component.models.ChoiceOption
import com.miroro.glass.auth.ui.views.component.models.ChoiceOption.ChoiceType
import com.miroro.glass.auth.ui.views.component.models.LoginOptionChoiceView
import com.miroro.glass.auth.ui.views.component.models.containsOptionType
import com.miroro.glass.ui.shared.WalmartProgressButton

import living.design.widget.Button
import living.design.widget.textfield.TextField

class LoginChoiceComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0): LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val UNSET_INDEX = 0

        // 1-based position of an option type among the options shown, used for accessibility
        fun getOptionPosition(choiceView: LoginOptionChoiceView, optionType: ChoiceType): Int {
            // Phone always counts first and email follows it when phone is present; any other type
            // counts after whichever of phone and email are present. Example: with phone, email
            // and password, PASSWORD gives 3 and EMAIL 2; with only email and password, PASSWORD
            // gives 2 and EMAIL 1.
            return when {
                optionType == ChoiceType.PHONE -> 1
                optionType == ChoiceType.EMAIL -> when {
                    choiceView.containsOptionType(ChoiceType.PHONE) -> 2
                    else -> 1
                }
                choiceView.containsOptionType(ChoiceType.PHONE) && choiceView.containsOptionType(ChoiceType.EMAIL) -> 3
                choiceView.containsOptionType(ChoiceType.PHONE) || choiceView.containsOptionType(ChoiceType.EMAIL) -> 2
                else -> 1
            }
        }
    }

    @JvmField internal val binding: LoginChoiceBinding
    /**
     * Invoked just before navigation when a sign-up or change-number link span is tapped in
     * setLinkText; when null, only the navigation happens.
     */
    var linkActionCallback: (() -> Unit)? = null

    /**
     * These lazy lookups defer reading binding until first use, which is after init has assigned
     * it, and then cache the view.
     */
    private val forgotPasswordCta by lazy {
        binding.forgotPasswordButton
    }

    private val secondaryCta by lazy {
        binding.secondaryCtaButton
    }

    private val mainCta by lazy {
        binding.mainCtaButton
    }

    private val passkeySignInCta by lazy {
        binding.passkeySignIn.binding.button
    }
    private val passkeySignInTopCta by lazy {
        binding.passkeySignInTop.binding.button
    }

    /**
     * Each access casts the cached view to its concrete widget type so callers get button-specific
     * members.
     */
    val mainCtaButton: WalmartProgressButton
        get() = mainCta as WalmartProgressButton
    val forgotPasswordCtaButton: Button
        get() = forgotPasswordCta as Button
    val secondaryCtaButton: Button
        get() = secondaryCta as Button
    val passkeySignInTopCtaButton: View
        get() = passkeySignInTopCta as View

    val passkeySignInCtaButton: View
        get() = passkeySignInCta as View


    /**
     * Built fresh on every read, in the order main button, forgot-password button, password field,
     * secondary button.
     */
    val loadingStateViews: List<View>
        get() {
            return listOf(mainCtaButton, forgotPasswordCtaButton, passwordLayout, secondaryCtaButton)
        }

    val passwordLayout: TextField
    /**
     * Computed on each read by passing the current field to EmailFormatter.format, so it reflects
     * what is typed at that moment.
     */
    val passwordContent: String
    get() = EmailFormatter.format(passwordLayout)
    /**
     * Stays uninitialized until setChoiceComponentView runs with at least one option or a
     * set*ChoiceClickListener selection method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedOption: ChoiceOption
    /**
     * Shows one option's group and fills its title and description. parentSelected true means a
     * single-option screen: the radio stays hidden and, for password, the title row is hidden too.
     * The ChoiceOption is tagged on the title view under that view's own id, where the selection
     * methods read it. Types other than phone, email and password are ignored, and nothing here
     * hides a group, so callers reset visibility first.
     */
    private fun bindChoiceOption(choiceOption: ChoiceOption, parentSelected: Boolean) {
        val isPhone = choiceOption.type == ChoiceType.PHONE
        val choiceTitle = choiceOption.title
        val choiceDescription = choiceOption.description
        if (isPhone) {
            binding.phoneChoiceGroup.visibility = View.VISIBLE
            if (!parentSelected) {
                binding.phoneChoiceRadio.visibility = View.VISIBLE
            }
            binding.phoneChoiceTitle.let { choice ->
                choice.setTag(R.id.phone_choice_title, choiceOption)
                choice.text = choiceTitle
            }
            binding.phoneChoiceDescription.text = choiceDescription
            // Only options with a call choice get the call_phone text, whose action span uses the
            // change_number string so that setLinkText's tap handler navigates.
            if(choiceOption.hasCallOption) {
                val callText = StringsHelper.getString(R.string.change_number)
                setLinkText(binding.callPhoneText, R.string.call_phone, callText)
            }
        } else if (choiceOption.type == ChoiceType.EMAIL) {
            binding.emailChoiceGroup.visibility = View.VISIBLE
            if (!parentSelected) {
                binding.emailChoiceRadio.visibility = View.VISIBLE
            }
            binding.emailChoiceTitle.let { choice ->
                choice.setTag(R.id.email_choice_title, choiceOption)
                choice.text = choiceTitle
            }
            binding.emailChoiceDescription.text = choiceDescription
        } else if (choiceOption.type == ChoiceType.PASSWORD) {
            // The call link belongs to the phone option, so binding a password option hides it.
            binding.callPhoneLink.visibility = View.GONE
            binding.passwordChoiceGroup.visibility = View.VISIBLE
            binding.passwordChoiceTitle.let { choice ->
                if (parentSelected) {
                    choice.visibility = View.GONE
                } else {
                    binding.passwordChoiceRadio.visibility = View.VISIBLE
                    choice.visibility = View.VISIBLE
                }
                // Example: a description of "Enter password" becomes the field label, while a null
                // or empty description falls back to the password_label string.
                val passwordLabelText = if(!TextUtils.isEmpty(choiceDescription)) choiceDescription else StringsHelper.getString(
                    R.string.password_label
                )
                binding.passwordField.label = passwordLabelText
                choice.setTag(R.id.password_choice_title, choiceOption)
                choice.text = choiceTitle
            }
        }
    }

    /**
     * isSmartLock is passed true only for the single-option case in setChoiceComponentView. In
     * that case it switches the call text to the link form and suppresses bold on the selected
     * texts.
     */
    private fun updateOptionViews(choiceOption: ChoiceOption, isSmartLock: Boolean) {
        val isPhone = choiceOption.type == ChoiceType.PHONE
        val isEmail = choiceOption.type == ChoiceType.EMAIL
        val isPassword = choiceOption.type == ChoiceType.PASSWORD

        // Exactly one radio ends up checked when the type is phone, email or password.
        binding.phoneChoiceRadio.isChecked = isPhone
        binding.emailChoiceRadio.isChecked = isEmail
        binding.passwordChoiceRadio.isChecked = isPassword

        val buttonText = choiceOption.ctaText
        mainCtaButton.text = buttonText
        // For a phone option with a call choice, single-option mode rewrites callPhoneLink with
        // the call_phone_single_option text and shows it; otherwise callPhoneText is shown and the
        // link hidden. Any other option hides both.
        binding.callPhoneLink.let { callLink ->
            if (isPhone && choiceOption.hasCallOption) {
                binding.callPhoneText.let { callLayout ->
                    if (isSmartLock) {
                        val callText = StringsHelper.getString(R.string.change_number)
                        setLinkText(callLink, R.string.call_phone_single_option, callText)
                        callLink.visibility = View.VISIBLE
                    } else {
                        callLayout.visibility = View.VISIBLE
                        callLink.visibility = View.GONE
                    }
                }
            } else {
                binding.callPhoneText.visibility = View.GONE
                callLink.visibility = View.GONE
            }
        }
        // This runs after the block above, so it decides callPhoneText's final visibility: visible
        // only for a phone option with a call choice outside single-option mode.
        if (isPhone && choiceOption.hasCallOption) {
            binding.callPhoneText.visibility = if (isSmartLock) View.GONE else View.VISIBLE
        } else {
            binding.callPhoneText.visibility = View.GONE
        }
        if (isPassword) {
            // With showForgotPassword true, only the group is shown and the forgot button keeps
            // whatever visibility it already had. With false, the field is forced visible and the
            // forgot button is hidden.
            if (choiceOption.showForgotPassword) {
                binding.passwordGroup.visibility = View.VISIBLE
            } else {
                binding.passwordGroup.visibility = View.VISIBLE
                binding.passwordField.visibility = View.VISIBLE
                binding.forgotPasswordButton.visibility = View.GONE
            } 
        } else {
            binding.passwordGroup.visibility = View.GONE
        }
        // Unselected options fall back to a normal typeface; the selected one is bold unless it is the only option
        binding.phoneChoiceTitle.let { optionText ->
            optionText.setTypeface(if (isPhone) optionText.typeface else Typeface.create(optionText.typeface, Typeface.NORMAL), if(isPhone && !isSmartLock) Typeface.BOLD else Typeface.NORMAL)
        }
        binding.phoneChoiceDescription.let { optionDescription ->
            optionDescription.setTypeface(if (isPhone) optionDescription.typeface else Typeface.create(optionDescription.typeface, Typeface.NORMAL), if(isPhone && !isSmartLock) Typeface.BOLD else Typeface.NORMAL)
        }
        // Example: with email selected among several options, the email title and description keep
        // their typeface with BOLD applied, while the phone and password texts are rebuilt through
        // Typeface.create with NORMAL.
        binding.emailChoiceTitle.let { optionText ->
            optionText.setTypeface(if (isEmail) optionText.typeface else Typeface.create(optionText.typeface, Typeface.NORMAL
            ), if(isEmail && !isSmartLock) Typeface.BOLD else Typeface.NORMAL)
        }
        binding.emailChoiceDescription.let { optionDescription ->
            optionDescription.setTypeface(if (isEmail) optionDescription.typeface else Typeface.create(
                optionDescription.typeface, Typeface.NORMAL
            ), if(isEmail && !isSmartLock) Typeface.BOLD else Typeface.NORMAL)
        }
        binding.passwordChoiceTitle.let { optionText ->
            optionText.setTypeface(if (isPassword) optionText.typeface else Typeface.create(optionText.typeface, Typeface.NORMAL
            ), if(isPassword && !isSmartLock) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Runs after the property declarations above, in textual order. binding is inflated with
     * attachToParent true, so the layout's views become children of this LinearLayout.
     * passwordLayout is read from it here because it is a val without an initializer.
     */
    init {
        orientation = VERTICAL
        binding = LoginChoiceBinding.inflate(LayoutInflater.from(context), this, true)
        passwordLayout = binding.passwordField
    }

    /**
     * Rebuilds the component from a LoginOptionChoiceView and may be called again with a new one,
     * which is why the option groups, radios and password group are hidden first.
     */
    fun setChoiceComponentView(choiceView: LoginOptionChoiceView) {
        binding.phoneChoiceGroup.visibility = View.GONE
        binding.emailChoiceGroup.visibility = View.GONE
        binding.passwordChoiceGroup.visibility = View.GONE
        binding.phoneChoiceRadio.visibility = View.GONE
        binding.emailChoiceRadio.visibility = View.GONE
        binding.passwordChoiceRadio.visibility = View.GONE
        binding.passwordGroup.visibility = View.GONE
        
        // With no options the method stops here. The title, description, secondary call-to-action,
        // passkey buttons and accessibility labels keep their earlier state, and selectedOption is
        // left unchanged.
        if (choiceView.options.isEmpty()) {
            return
        }

        val choiceTitle = choiceView.title
        if (!TextUtils.isEmpty(choiceTitle)) {
            binding.choiceTitle.text = choiceTitle
            binding.choiceTitle.visibility = View.VISIBLE
        } else {
            binding.choiceTitle.visibility = View.GONE
        }

        val choiceDescription = choiceView.description
        if (!TextUtils.isEmpty(choiceDescription)) {
            binding.choiceDescription.text = choiceDescription
            binding.choiceDescription.visibility = View.VISIBLE
        } else {
            binding.choiceDescription.visibility = View.GONE
        }

        if (choiceView.showSecondaryCta) {
            binding.secondaryCtaLabel.text = choiceView.secondaryCtaLabel
            binding.secondaryCtaButton.text = choiceView.secondaryCtaText
            binding.secondaryCtaGroup.visibility = View.VISIBLE
        } else {
            binding.secondaryCtaGroup.visibility = View.GONE
        }
        // The radios are hidden again, so only bindChoiceOption with parentSelected false can
        // reveal them.
        binding.phoneChoiceRadio.visibility = View.GONE
        binding.emailChoiceRadio.visibility = View.GONE
        binding.passwordChoiceRadio.visibility = View.GONE

        // A single option is selected automatically with single-option styling. A password-only
        // screen hides the option row and shows the field directly, and the description is hidden
        // even if it was set above.
        if (choiceView.options.size == 1) {
            selectedOption = choiceView.options[0]
            updateOptionViews(selectedOption, true)
            if (choiceView.showOptions) {
                bindChoiceOption(selectedOption, true)
            }
            if (selectedOption.type == ChoiceType.PASSWORD) {
                binding.passwordChoiceGroup.visibility = View.GONE
                binding.passwordGroup.visibility = View.VISIBLE
            }
            binding.choiceDescription.visibility = View.GONE
        } else {
            // With several options, each is bound with its radio visible and then defaultOption is
            // selected; if showOptions is false, no option group is made visible.
            if (choiceView.showOptions) {
                for (choice in choiceView.options) {
                    bindChoiceOption(choice, false)
                }
            }
            selectedOption = choiceView.defaultOption
            updateOptionViews(selectedOption, false)
        }
        // Ordinal 1 shows the passkey button at the bottom, ordinal 2 the one at the top
        when(choiceView.passkeyPlacement.ordinal) {
            2 -> {
                binding.passkeySignInTop.visibility = View.VISIBLE
                binding.passkeySignIn.visibility = View.GONE
            }
            1 -> {
                binding.passkeySignIn.visibility = View.VISIBLE
                binding.passkeySignInTop.visibility = View.GONE
            }
            else -> {
                // Any other ordinal, including 0, hides both passkey buttons.
                binding.passkeySignInTop.visibility = View.GONE
                binding.passkeySignIn.visibility = View.GONE
            }
            
        }
        // Each present option's radio gets an accessibility label with its name, its position from
        // getOptionPosition and the total option count. Example: for phone, email and password,
        // the email radio gets current 2 and total 3.
        val emailText = StringsHelper.getString(R.string.email_label)
        val phoneText = StringsHelper.getString(R.string.phone_number_only)
        val passwordText = StringsHelper.getString(R.string.password_with_ellipsis)
        if (choiceView.containsOptionType(ChoiceType.EMAIL)) {
            val position = getOptionPosition(choiceView, ChoiceType.EMAIL)
            binding.emailChoiceRadio.contentDescription = StringsHelper.getFormatted(
                R.string.multiple_login_options_description,
                "optionText" to emailText,
                "current" to position,
                "total" to choiceView.options.size
            )
        }
        if (choiceView.containsOptionType(ChoiceType.PHONE)) {
            val position = getOptionPosition(choiceView, ChoiceType.PHONE)
            binding.phoneChoiceRadio.contentDescription = StringsHelper.getFormatted(
                R.string.multiple_login_options_description,
                "optionText" to phoneText,
                "current" to position,
                "total" to choiceView.options.size
            )
        }

        if (choiceView.containsOptionType(ChoiceType.PASSWORD)) {
            val position = getOptionPosition(choiceView, ChoiceType.PASSWORD)
            binding.passwordChoiceRadio.contentDescription = StringsHelper.getFormatted(
                R.string.multiple_login_options_description,
                "optionText" to passwordText,
                "current" to position,
                "total" to choiceView.options.size
            )
        }
    }

    fun setPasswordError(errorMessage: String) {
        passwordLayout.error = errorMessage
    }

    /**
     * An empty password changes nothing. Otherwise the password radio is clicked from code, which
     * runs the listener from setChoiceClickListener if one was set, and then the password is
     * written into the field.
     */
    fun setSmartLockView(password: String) {
        if(!TextUtils.isEmpty(password)) {
            binding.passwordChoiceRadio.performClick()
            AccessibilityHelpers.setText(passwordLayout, password)
        }
    }

    /**
     * Each title and radio gets its own listener object, built with this component and the same
     * callback; a null callback is passed through unchanged.
     */
    fun setChoiceClickListener(changeChoiceListener: ((ChoiceOption) -> Unit)? = null) {
        binding.phoneChoiceTitle.setOnClickListener(PhoneChoiceClickListener(this, changeChoiceListener))
        binding.phoneChoiceRadio.setOnClickListener(ChoiceFieldClickListener(this, changeChoiceListener))
        binding.emailChoiceTitle.setOnClickListener(ChoiceToggleClickListener(this, changeChoiceListener))
        binding.emailChoiceRadio.setOnClickListener(ChoiceCloseClickListener(this, changeChoiceListener))
        binding.passwordChoiceTitle.setOnClickListener(MixedClickListener(this, changeChoiceListener, 0))
        binding.passwordChoiceRadio.setOnClickListener(PasswordChoiceClickListener(this, changeChoiceListener))
    }

    fun setPrimaryCTAlickListener(mainCtaListener: ((ChoiceOption) -> Unit)? = null) {
        mainCtaButton.setOnClickListener(ChoiceClickListener(this, mainCtaListener))
    }
    fun setForgotPasswordClickListener(passwordCtaListener: ((ChoiceOption) -> Unit)? = null) {
        binding.forgotPasswordButton.setOnClickListener(ChoiceTagClickListener(this, passwordCtaListener))
    }
    fun setSecondaryCTAlickListener(secondaryCtaListener: (() -> Unit)? = null) {
        binding.secondaryCtaButton.setOnClickListener(CollapseTextClickListener(secondaryCtaListener, 0))
    }
    // Selects the option stored on the email title view
    fun setEmailChoiceClickListener(methodChoiceListener: ((ChoiceOption) -> Unit)? = null) {
        // Reads the tag set by bindChoiceOption; if no email option has been bound, the tag is
        // null and the cast throws. The callback, if given, receives the option after the views
        // are updated.
        selectedOption = binding.emailChoiceTitle.getTag(R.id.email_choice_title) as ChoiceOption
        updateOptionViews(selectedOption, false)
        methodChoiceListener?.invoke(selectedOption)
     }

     // Selects the option stored on the phone title view
     fun setPhoneChoiceClickListener(methodChoiceListener: ((ChoiceOption) -> Unit)? = null) {
        // The cast throws if no phone option has been bound yet.
        selectedOption = binding.phoneChoiceTitle.getTag(R.id.phone_choice_title) as ChoiceOption
        updateOptionViews(selectedOption, false)
        methodChoiceListener?.invoke(selectedOption)
      }

      // Selects the option stored on the password title view
      fun setPasswordChoiceClickListener(methodChoiceListener: ((ChoiceOption) -> Unit)? = null) {
        // The cast throws if no password option has been bound yet.
        selectedOption = binding.passwordChoiceTitle.getTag(R.id.password_choice_title) as ChoiceOption
        updateOptionViews(selectedOption, false)
        methodChoiceListener?.invoke(selectedOption)
     }

     /**
      * Formats the string resource with text inserted under the "action" key as a clickable span.
      * A tap acts only when text equals the sign_up or change_number string: it runs
      * linkActionCallback and then asks the registered AuthNavigator to navigate, which is skipped
      * when the view has no context.
      */
     private fun setLinkText(view: TextView, stringRes: Int, text: String) {
         view.text = Spans.format(
             stringRes,
             SpanTextFactory.create(
                 "action",
                 text,
                 SpannableText.Companion.SpanFactories.ofSpan {
                     if (text == StringsHelper.getString(R.string.sign_up)) {
                         linkActionCallback?.invoke()
                         view.context?.let { context ->
                             ApiRegistry.getPlatformApi(AuthNavigator::class.java)
                                 .navigate(context)
                         }
                     } else if (text == StringsHelper.getString(R.string.change_number)) {
                         linkActionCallback?.invoke()
                         view.context?.let { context ->
                             ApiRegistry.getPlatformApi(AuthNavigator::class.java)
                                 .navigate(context)
                         }
                     }
                 }
             )
         )
         // LinkMovementMethod lets the TextView pass taps to its clickable spans; without it the
         // link text shows but does nothing.
         view.movementMethod = LinkMovementMethod.getInstance()
     }
    /**
     * Attaches to the inner button of the bottom passkey view, not to the container whose
     * visibility setChoiceComponentView switches.
     */
    fun setPasskeySignInCTAlickListener(passkeySignInCtaListener: () -> Unit) {
       passkeySignInCtaButton.setOnClickListener(SwitchClickListener(passkeySignInCtaListener, 0))
    }

    fun setPasskeySignInTopCTAlickListener(passkeySignInCtaListener: () -> Unit) {
            passkeySignInTopCtaButton.setOnClickListener(MultiActionClickListener(passkeySignInCtaListener, 0))
     }
}
