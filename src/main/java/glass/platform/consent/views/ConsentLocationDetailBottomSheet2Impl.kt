/*
 * Concrete location detail sheet that inflates its view binding and records a page action and a
 * back-button tap through the page tracker. It also shows a policy sentence with a tappable
 * privacy policy link. createContentView runs before onViewCreated and stores the binding, which
 * onViewCreated then reads. Tapping the link binds a tap event for the link view and opens the
 * privacy policy through the auth navigator. The back button's visibility comes from the
 * arg_show_back argument.
 */
package glass.platform.consent.views

import analytics.pageview.PageTracker
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.bottomsheet.BottomSheetUtils
import consent.LocationDetailClickListener
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.consent.R
import glass.platform.consent.api.ConsentLocationDetailBottomSheet2
import glass.platform.consent.databinding.ConsentLocationDetailBottomSheetBinding
import lifecycle.LifecycleProperty
import navigation.AuthNavigator
import app.module3.ApiRegistry.getPlatformApi
import app.styledtext.SpannableText.Companion.SpanFactories
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper

class ConsentLocationDetailBottomSheet2Impl :
    ConsentLocationDetailBottomSheet2() {

    /**
     * Tied to the view lifecycle; it is set in createContentView before onViewCreated reads it.
     */
    internal var binding by LifecycleProperty<ConsentLocationDetailBottomSheetBinding> { viewLifecycleOwner.lifecycle }

    init {
        // The config is set in init, so it exists before any view is created.
        setConfig(BottomSheetConfig.ViewBindingConfig(fragmentTag = "ConsentLocationDetailBottomSheet"))
    }

    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        val binding = ConsentLocationDetailBottomSheetBinding.bind(
            inflater.inflate(R.layout.consent_location_detail_bottom_sheet, container, false)
        )
        this.binding = binding

        val messageView = binding.policyText

        // Makes accessibility traversal reach the close icon after the policy text; the call is
        // skipped if there is no toolbar or no icon.
        BottomSheetUtils.getToolbar(this)?.closeIconView?.accessibilityTraversalAfter = messageView.getId();

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackAction("locationConsentLearnMore", null, null, null)
            it.trackTap(binding.backButton, "back", null)
        }

        val privacyPolicyText = StringsHelper.getString(R.string.privacy_policy)
        // The lambda receives the tapped view, which is reported as the privacy policy tap before
        // the policy opens.
        val privacyPolicyClick = SpanFactories.ofSpan {
            getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, PrivacyPolicyClickHandler(it))
            getPlatformApi(AuthNavigator::class.java).openPrivacyPolicy(requireContext())
        }
        val privacyPolicyLink = SpanTextFactory.create("privacyPolicy", privacyPolicyText, privacyPolicyClick)
        val policyLinkText = Spans.format(R.string.consent_location_detail_bottom_sheet2_policy_link_text, privacyPolicyLink)
        binding.policyText.text = policyLinkText
        // Without LinkMovementMethod, the clickable span in the TextView would not receive taps.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()

        binding.backButton.setOnClickListener(LocationDetailClickListener(this))

        // Missing arguments or a missing key both yield VISIBLE; only an explicit false hides the
        // button.
        val backButtonVisibility = arguments?.getBoolean("arg_show_back", true)?.let {
            if (it) View.VISIBLE else View.GONE
        } ?: View.VISIBLE
        binding.backButton.visibility = backButtonVisibility
    }

    companion object
}
