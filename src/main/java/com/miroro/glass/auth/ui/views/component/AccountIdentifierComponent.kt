/*
 * Inflates the account_identifier layout into a vertical LinearLayout and fills it from an
 * AccountIdentifierView model: an optional page icon, a page title, a login identifier row with a
 * change button, and a divider. A content container and the global error alert share one content
 * wrapper. addContentView shows the wrapper. removeContentView hides it only when the container is
 * empty and the alert is not visible. hideGlobalError hides it only when the container is not
 * visible. showGlobalError with an empty or null message falls through to hideGlobalError, so
 * callers can clear the error the same way they set it.
 */
package com.miroro.glass.auth.ui.views.component

import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import app.auth.views.ActionClickListener
import app.auth.views.NullableActionClickListener
import databinding.AccountIdentifierBinding
import imageloader.load
import app.listeners.DebouncedClickUtils
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import living.design.widget.Alert
import viewutil.KeyboardHelper
import viewutil.getThemeColor

/**
 * Displays an optional page icon, page title, login identifier with a change button, and a divider.
 */
class AccountIdentifierComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Exposed to tests so they can reach the inflated views directly.
     */
    @VisibleForTesting
    internal val binding: AccountIdentifierBinding

    /**
     * These lazy accessors read binding on first use, which is only safe after init has assigned
     * it.
     */
    val globalErrorAlertView by lazy { binding.globalErrorAlertView }
    val authLoginIdentifierGroup by lazy { binding.authLoginIdentifierGroup }
    val authLoginIdentifierHeader by lazy { binding.authLoginIdentifierHeader }
    val authLoginIdentifier by lazy { binding.authLoginIdentifier }
    val authLoginIdentifierChangeButton by lazy { binding.authLoginIdentifierChangeButton }

    init {
        // The layout is inflated with attachToRoot false and then added, so the binding is bound
        // to the inflated root, which sits as a single child of this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.account_identifier, this, false)
        addView(view)
        binding = AccountIdentifierBinding.bind(view)
        orientation = VERTICAL
    }

    /**
     * Returns a new list on each call, holding the error alert first and then the change button.
     */
    fun getLoadingStateViews(): List<View> {
        return listOf(
            binding.globalErrorAlertView,
            binding.authLoginIdentifierChangeButton
        )
    }

    /**
     * Adding any view makes both the container and the shared wrapper visible, whatever their
     * earlier state.
     */
    fun addContentView(view: ViewGroup) {
        binding.contentContainer.run {
            addView(view)
            visibility = View.VISIBLE
            binding.contentWrapper.visibility = View.VISIBLE
        }
    }

    fun removeContentView(view: ConstraintLayout) {
        binding.contentContainer.run {
            removeView(view)
            // childCount is read after removal, so removing the last child hides the container.
            if (childCount <= 0) visibility = View.GONE
            // The wrapper stays visible while the alert is showing, because the alert lives inside
            // the same wrapper.
            if (childCount <= 0 && binding.globalErrorAlertView.visibility != View.VISIBLE) {
                binding.contentWrapper.visibility = View.GONE
            }
        }
    }

    fun showGlobalError(
        message: CharSequence?,
        alertType: Alert.AlertType,
        linkifyAllText: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        // TextUtils.isEmpty is true for both null and zero length, so either one only hides the
        // error.
        if (!TextUtils.isEmpty(message)) {
            globalErrorAlertView.apply {
                text = message
                contentDescription = message
                this.alertType = alertType

                // Inside this branch the message is never null or empty, so this always resolves
                // to VISIBLE.
                val visibility =
                    if (!message.isNullOrEmpty()) View.VISIBLE
                    else View.GONE
                this.visibility = visibility
                binding.contentWrapper.visibility = visibility
                textView.run {
                    // A link movement method is installed only for a Spannable with at least one
                    // ClickableSpan, so those spans receive taps. For a plain String the current
                    // movement method is simply set again unchanged.
                    val movementMethod = if (message is Spannable &&
                        message.getSpans(
                            0,
                            message.length,
                            ClickableSpan::class.java
                        ).isNotEmpty()
                    ) {
                        // With linkifyAllText, a debounced click listener on the whole text view
                        // also runs the callback. A null callback is still wrapped in
                        // NullableActionClickListener.
                        if (linkifyAllText) DebouncedClickUtils.setDebouncedClickListener(this,
                            NullableActionClickListener(callback))
                        LinkMovementMethod()
                    } else this.movementMethod

                    setMovementMethod(movementMethod)
                }

                // The soft keyboard is hidden every time a non-empty error is shown.
                KeyboardHelper.hideKeyboard(globalErrorAlertView)
            }
        } else {
            hideGlobalError()
        }
    }

    /**
     * The wrapper is hidden only if the content container is not visible, so added content keeps
     * it on screen.
     */
    fun hideGlobalError() {
        globalErrorAlertView.visibility = View.GONE
        if (binding.contentContainer.visibility != View.VISIBLE) {
            binding.contentWrapper.visibility = View.GONE
        }
    }

    /**
     * Every section's visibility is set on each call, so a reused component always reflects the
     * latest model rather than an earlier one.
     */
    fun setAccountIdentifierView(accountIdentifierView: AccountIdentifierView) {
        // Page Icon logic
        val pageIcon = accountIdentifierView.pageIcon
        val pageIconUrl = accountIdentifierView.pageIconUrl
        // The icon is shown when either source is present. When both are given, the resource is
        // set first and the URL load is then requested on the same view.
        if (pageIcon != null || pageIconUrl != null) {
            // Load page icon from drawable into image view
            if (pageIcon != null) {
                binding.pageIcon.setImageResource(pageIcon)
            }
            if (pageIconUrl != null) {
                binding.pageIcon.load(pageIconUrl)
            }
            // Shape the imageview if necessary
            accountIdentifierView.pageIconSize?.let {
                // The pair is read as (width, height). Values above 0 go through toPx, while 0 and
                // negative values are kept as layout constants. For example, (48, -2) gives 48
                // resolved to pixels and a WRAP_CONTENT height.
                val layoutParams =
                    binding.pageIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width =
                    if (it.first > 0) it.first.toPx() else it.first // Use set width if it is greater than 0, if not use MATCH_PARENT or WRAP_CONTENT Constant
                layoutParams.height =
                    if (it.second > 0) it.second.toPx() else it.second // Use set height if it is greater than 0, if not use MATCH_PARENT or WRAP_CONTENT Constant
                binding.pageIcon.layoutParams = layoutParams
            }
            // This runs after pageIconSize, so its width wins. For example, a multiplier of 2 with
            // a 40px auth_och_page_icon_height gives 80px.
            if (accountIdentifierView.pageIconWidthMultiplier != null) {
                val multiplier = accountIdentifierView.pageIconWidthMultiplier!!
                val layoutParams =
                    binding.pageIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width =
                    multiplier * resources.getDimensionPixelSize(R.dimen.auth_och_page_icon_height)
                binding.pageIcon.layoutParams = layoutParams
            }
            // Only the top margin is replaced; the left, right and bottom margins are copied from
            // the current params.
            if (accountIdentifierView.pageIconTopSpacing != null) {
                val topSpacing = accountIdentifierView.pageIconTopSpacing!!.toPx()
                val layoutParams =
                    binding.pageIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topSpacing,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                binding.pageIcon.layoutParams = layoutParams
            }

            // Without a tint the colour filter and image tint list are cleared, so a tint from an
            // earlier call does not linger.
            accountIdentifierView.pageIconTint?.run {
                // The tint is a theme attribute, resolved to a colour before it is applied as a
                // colour filter.
                binding.pageIcon.setColorFilter(context.getThemeColor(this))
            } ?: run {
                binding.pageIcon.clearColorFilter()
                ImageViewCompat.setImageTintList(binding.pageIcon, null)
            }

            binding.pageIcon.visibility = View.VISIBLE
        } else {
            binding.pageIcon.visibility = View.GONE
        }

        // Page Title logic
        val pageTitle = accountIdentifierView.pageTitle
        if (!TextUtils.isEmpty(pageTitle)) {
            binding.pageTitle.setText(pageTitle)
            binding.pageTitle.visibility = View.VISIBLE
        } else {
            binding.pageTitle.visibility = View.GONE
        }

        // Account Identifier Logic
        val loginIdentifierLabel = accountIdentifierView.loginIdentifierLabel
        // The identifier group needs both a non-empty label and the shouldShowIdentifier flag;
        // otherwise the whole group is hidden.
        if (loginIdentifierLabel.isNotEmpty() && accountIdentifierView.shouldShowIdentifier) {
            binding.authLoginIdentifierGroup.visibility = View.VISIBLE

            authLoginIdentifierHeader.text = loginIdentifierLabel

            val identifier = accountIdentifierView.loginIdentifier
            authLoginIdentifier.text = identifier

            val showChangeCTA = accountIdentifierView.showChangeCTA
            val changeCTATitle = accountIdentifierView.changeCTATitle
            // The button shows only when the flag is set and its title is non-empty. Its text and
            // description are still updated when it is hidden.
            val changeCTAVisibility =
                if (showChangeCTA && changeCTATitle.isNotEmpty()) View.VISIBLE else View.GONE
            authLoginIdentifierChangeButton.visibility = changeCTAVisibility
            authLoginIdentifierChangeButton.text = changeCTATitle
            // Reads back the texts just set, giving the button title followed by the label, for
            // example "Change Email".
            authLoginIdentifierChangeButton.contentDescription =
                "${authLoginIdentifierChangeButton.text} ${authLoginIdentifierHeader.text}"
        } else {
            binding.authLoginIdentifierGroup.visibility = View.GONE
        }

        // Separator logic
        if (accountIdentifierView.showDivider) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener. A null action is passed on wrapped in ActionClickListener.
     */
    fun setOnChangeClickListener(onChangeCtaAction: (() -> Unit)? = null) {
        authLoginIdentifierChangeButton.setOnClickListener(ActionClickListener(onChangeCtaAction))
    }

    // Resolves the value as a dimension resource, falling back to treating it as dp.
    private fun Int.toPx(): Int =
        try {
            // The Int is first tried as a dimension resource id. If that lookup throws any
            // exception, the value is converted as dp. For example, 16 at density 2.0 gives 32px,
            // truncated by toInt.
            resources.getDimensionPixelSize(this)
        } catch (e: Exception) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics).toInt()
        }

    companion object {
        /**
         * Passed as defStyleAttr, where 0 means no default style attribute is looked up.
         */
        const val DEFAULT_VALUE = 0
    }
}
