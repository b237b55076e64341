package com.miroro.glass.seller.auth.ui.validate

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import analytics.pageview.ActivityResultHelper
import seller.verify.CalviTraResultCallback
import app.listeners.setDebouncedClickListener
import com.miroro.glass.seller.auth.R
import app.binding3.CalviTraVerifierFragmentBinding
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import controls.FragmentControls as FragmentResumeHandler
import app.seller.util.SpanUtils
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import viewutil.getThemeAttrData
import app.login.CalviTraVerifierViewModel
import app.login.LoginStatusHandler
import app.launch.events.LaunchEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import com.miroro.glass.seller.auth.ui.CalviTraActivity as SellerHybridActivity
import app.links.SellerLinks
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.glass.seller.auth.api.model.SellerLoginStatus
import messagedetails.MessageDetailsEventHandler

/**
 * Sign-in screen for the seller, with contact-support, terms-of-use and
 * privacy-policy links.
 */
class CalviTraVerifierFragment : SellerCommonFragment("CalviTraVerifierFragment") {
    val viewModel by viewModels<CalviTraVerifierViewModel>()

    /**
     * The binding is tied to the view lifecycle, so it is only usable between onCreateView and the
     * view's destruction.
     */
    private var binding: CalviTraVerifierFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Registered at construction, since activity result launchers must be registered before the
     * fragment is created.
     */
    internal val intentLauncher: ActivityResultLauncher<Intent> =
        ActivityResultHelper.registerWithExtras(
            this,
            ActivityResultContracts.StartActivityForResult(),
            CalviTraResultCallback(this),
        ) as ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CalviTraVerifierFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        FragmentResumeHandler(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        /**
         * Observes the result events of [CalviTraVerifierViewModel].
         */
        viewModel.stateFlow.observe(
            viewLifecycleOwner,
            { requestNavigation(it as LaunchEvent) }
        )
        /**
         * Handles clicks on the sign-in button.
         */
        binding.signinButton.setDebouncedClickListener {
            requestEnterPassword(withLoading = false)
        }

        val helpUsLabel = StringsHelper.getString(
            R.string.seller_auth_term_print_media_password_help_prompt
        )
        val prompt = StringsHelper.getFormatted(
            R.string.seller_auth_term_print_media_password_prompt_format,
            "contactSupport" to helpUsLabel
        )
        val spannable = SpannableString(prompt)
        // If the formatted prompt does not contain the label, indexOf returns -1 and the span
        // range starts at -1.
        val helpStart = prompt.indexOf(helpUsLabel)
        // The range runs from the label's start to start plus its length, e.g. a label at index 10
        // with length 7 covers 10 to 17.
        SpanUtils.setClickableUnderline(spannable, helpStart, helpUsLabel.length + helpStart) {
            (activity as SellerHybridActivity).loadUrl(SellerLinks().contactSupportUrl)
        }
        // The color span covers the whole prompt, from 0 to its length, including the clickable
        // label.
        spannable.setSpan(
            ForegroundColorSpan(
                binding.root.context.getThemeAttrData(R.attr.livingDesignCarbonSecondary)
            ),
            0,
            prompt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.psaSection.text = spannable
        // Without LinkMovementMethod the clickable span does not respond to taps.
        binding.psaSection.movementMethod = LinkMovementMethod.getInstance()

        val termsOfUse = StringsHelper.getString(R.string.seller_auth_terms_of_use)
        val privacyPolicy = StringsHelper.getString(R.string.seller_auth_privacy_policy)
        val format = StringsHelper.getFormatted(
            R.string.seller_auth_terms_prompt,
            "termsOfUse" to termsOfUse,
            "privacyPolicy" to privacyPolicy
        )
        val termsSpannable = SpannableString(format)
        // Each link is found by the first occurrence of its label in the formatted text; a label
        // also appearing earlier would link the wrong span.
        val termsStart = format.indexOf(termsOfUse)
        SpanUtils.setClickableUnderline(termsSpannable, termsStart, termsOfUse.length + termsStart) {
            (activity as SellerHybridActivity).loadUserAgreement()
        }
        val privacyStart = format.indexOf(privacyPolicy)
        SpanUtils.setClickableUnderline(termsSpannable, privacyStart, privacyPolicy.length + privacyStart) {
            (activity as SellerHybridActivity).loadPrivacyPolicy()
        }
        // Applied after the clickable spans, over the full text from 0 to its length.
        termsSpannable.setSpan(
            ForegroundColorSpan(
                binding.root.context.getThemeAttrData(R.attr.calviTraTermsTextColor)
            ),
            0,
            format.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.walmartPolicy.text = termsSpannable
        /**
         * Lets the clickable spans of [binding.walmartPolicy] receive clicks.
         */
        binding.walmartPolicy.movementMethod = LinkMovementMethod.getInstance()
        // The code of the sign-in page's redirect (CalviTraActivity's ARG_CODE) is in verification:
        // the status handler below redeems it.
        if (savedInstanceState == null) {
            arguments?.getString("ARG_CODE")?.let {
                ApiRegistry.requireApi(CalviTraService::class.java).setLoginStatus(SellerLoginStatus.InVerification(it))
            }
        }
        /**
         * Starts the view model's work.
         */
        viewLifecycleOwner.lifecycleScope.launch { LoginStatusHandler(viewModel).handle() }
    }

    override fun globalErrorView(): SellerGlobalErrorStateView? = null

    override fun pageName() = TAGTrustMark

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun alert(): WcpAlert? = null

    /**
     * Intentionally empty; loading is shown through updateSubmitState instead.
     */
    override fun showLoading(
        isLoading: Boolean,
        saveButtonEnabled: Boolean
    ) {
    }

    /**
     * Starts the sign-in: the view model builds the sign-in page's address, which comes back as a
     * LoadSignInActionEvent. With [withLoading] the button shows progress until then.
     */
    private fun requestEnterPassword(withLoading: Boolean) {
        updateSubmitState(!withLoading)
        viewModel.startAuthFlow()
    }

    /**
     * Acts on a sign-in event, as the verifier's handler (MessageDetailsEventHandler, type 2) does:
     * opens the sign-in page, offers the sign-in button again, opens admin access for a seller
     * without access, or leaves once the sign-in has completed.
     */
    private fun requestNavigation(event: LaunchEvent) = MessageDetailsEventHandler(this, 2).invoke(event)

    /**
     * Shows the progress spinner while disabled, hides it while enabled, and sets the
     * enabled state of the sign-in button to [enabled].
     */
    fun updateSubmitState(enabled: Boolean) {
        // The spinner shows only while the button is disabled, so the two never appear active
        // together.
        binding.signinProggresbar.visibility = if (!enabled) View.VISIBLE else View.GONE
        binding.signinButton.isEnabled = enabled
    }

    companion object {
        /** The sign-in page's name: its page views and requests carry it as sellerPageName. */
        private const val TAGTrustMark = "signIn"

        /** The fragment's lifecycle-bound delegated properties, as the Java callbacks read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(CalviTraVerifierFragment::binding)
    }
}
