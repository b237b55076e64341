/*
 * Shows a bottom sheet that asks the user for consent, configured entirely from its arguments
 * bundle: a consent type name, optional text overrides and optional analytics overrides. The view
 * model comes from a factory given the parsed type and whatever listener is set at that moment, so
 * a host must assign listener before the view model is first reached. When the view is created,
 * only the LOCATION type fills in the icon, texts and buttons and binds page tracking. The sheet
 * then watches the view model's consentStatus and closes itself when it emits true.
 */
package glass.platform.consent.views.need

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.pageview.PageTracker
import app.bottomsheet.BottomSheetUtils
import consent.sheet.ShowLocationDetailAction as ConsentLearnMoreListener
import consent.sheet.ConsentResultObserver
import consent.sheet.ConsentSheetCancelButtonListener
import consent.sheet.ConsentSheetCancelListener
import consent.sheet.ConsentSheetDismissClickListener
import consent.sheet.ConsentSheetSubmitClickListener
import consent.sheet.ConsentViewModel
import consent.sheet.ConsentViewModelFactory
import app.filter2.ConsentRequest
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.consent.R
import glass.platform.consent.api.ConsentNeededBottomSheet2
import glass.platform.consent.databinding.ConsentBottomSheetBinding
import lifecycle.LifecycleProperty
import app.module3.ApiRegistry
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.styledtext.SpannableText.Companion.SpanFactories
import viewutil.ParcelableBundleCompat

public class ConsentNeededBottomSheet2Impl : ConsentNeededBottomSheet2() {
    // Bound to the view lifecycle; assigned when the content view is created.
    internal var binding: ConsentBottomSheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    public override var listener: ConsentNeededBottomSheet2.ConsentActionListener? = null

    /**
     * Looked up in the arguments only on first access, and requireArguments() throws if the sheet
     * has no arguments. A null result makes each text below fall back to its default location
     * string.
     */
    private val consentTextOverrides: ConsentNeededBottomSheet2.ConsentTextOverrides? by lazy {
        ParcelableBundleCompat.getParcelable(
            requireArguments(),
            ConsentNeededBottomSheet2.ConsentTextOverrides::class.java,
            ARG_CONSENT_TEXT_OVERRIDES
        )
    }

    /**
     * Looked up in the same way as the text overrides, under its own key, and exposed internally
     * rather than read here.
     */
    internal val consentAnalyticsOverrides: ConsentNeededBottomSheet2.ConsentAnalyticsOverrides? by lazy {
        ParcelableBundleCompat.getParcelable(
            requireArguments(),
            ConsentNeededBottomSheet2.ConsentAnalyticsOverrides::class.java,
            ARG_CONSENT_ANALYTICS_OVERRIDES
        )
    }

    /** The view model's lazy, read by the sheet's Java click listeners. */
    @JvmField
    internal val viewModelDelegate: Lazy<ConsentViewModel> = viewModels<ConsentViewModel> {
        // Runs only when the view model is first created, not when the fragment is built.
        val args = requireArguments()
        // The lookup ignores case, so "location" selects LOCATION. A missing or unmatched name
        // also falls back to LOCATION.
        val type = ConsentRequest.values().firstOrNull {
            it.name.equals(args.getString(ARG_CONSENT_TYPE), ignoreCase = true)
        } ?: ConsentRequest.LOCATION

        // The listener is captured now. A listener set after the view model exists never reaches
        // the factory.
        ConsentViewModelFactory(type, listener)
    }
    private val viewModel: ConsentViewModel by viewModelDelegate

    /**
     * Runs at construction, before arguments or a view exist, so only fixed settings are applied
     * here.
     */
    init {
        setConfig(
            BottomSheetConfig.ViewBindingConfig("ConsentRequiredBottomSheet", null, shouldShowClose = true, accessibilityPageTitle = null, shouldShowUpNavArrow = false, shouldShowHandle = false)
        )
        closeListener = ConsentSheetDismissClickListener(this, 0)
    }

    override fun createContentView(inflater: LayoutInflater, container: FrameLayout): View {
        binding = ConsentBottomSheetBinding.inflate(inflater, container, false)
        val cancelButtonId = binding.cancelButton.id
        // Accessibility focus reaches the toolbar's close icon after the cancel button.
        BottomSheetUtils.getToolbar(this)?.closeIconView?.setAccessibilityTraversalAfter(cancelButtonId)
        return binding.root
    }

    public override fun onDetach() {
        super.onDetach()
        // Drops the host's listener once the sheet leaves its host. A view model that already
        // exists keeps whatever listener it received.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        val type = args.getString(ARG_CONSENT_TYPE)
        // Parses the type with the same rule as the view model factory. Any other type leaves the
        // layout exactly as inflated.
        when (ConsentRequest.values().firstOrNull { it.name.equals(type, ignoreCase = true) }
            ?: ConsentRequest.LOCATION) {
            ConsentRequest.LOCATION -> setContentOnViews()
            else -> {}
        }

        // When dialog is null, no cancel listener is attached.
        dialog?.setOnCancelListener(ConsentSheetCancelListener(this))

        // Ties the observer to the view's lifecycle, so it stops with the view. This is also where
        // the view model is created if nothing has reached it yet.
        viewModel.consentStatus.observe(viewLifecycleOwner, Observer(::onFinishResult))
    }

    private fun setContentOnViews() {
        binding.topIcon.setImageResource(R.drawable.ic_location_pin_filled)

        // Each text uses the override's resource id when one is present, otherwise the default
        // location string.
        val titleRes =
            consentTextOverrides?.title ?: R.string.consent_dialog_required_location_title
        binding.title.setText(titleRes)

        val descriptionRes = consentTextOverrides?.description
            ?: R.string.consent_dialog_required_location_description
        // The description resource is formatted with a span named "learnMore" whose click action
        // is built on this sheet.
        binding.description.text = Spans.format(
            descriptionRes,
            SpanTextFactory.create(
                "learnMore",
                StringsHelper.getString(R.string.consent_dialog_required_location_learn_more),
                SpanFactories.ofSpan(ConsentLearnMoreListener(this))
            )
        )
        // Without this movement method, the clickable span in the description would not receive
        // taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()

        val submitButtonText = consentTextOverrides?.giveConsentButtonText
            ?: R.string.consent_dialog_required_location_give_consent_button
        binding.consentVisionButton.setText(submitButtonText)
        binding.consentVisionButton.setOnClickListener(ConsentSheetSubmitClickListener(this, 0))

        val cancelButtonText = consentTextOverrides?.cancelButtonText
            ?: R.string.consent_dialog_required_location_cancel_button
        binding.cancelButton.setText(cancelButtonText)
        binding.cancelButton.setOnClickListener(ConsentSheetCancelButtonListener(this))

        // Binds page tracking each time this runs, which happens once per view creation for the
        // LOCATION type.
        ApiRegistry.getPlatformApi(PageTracker::class.java).apply {
            bindFragmentEvents(this@ConsentNeededBottomSheet2Impl, ConsentResultObserver(this@ConsentNeededBottomSheet2Impl))
        }
    }

    private fun onFinishResult(finished: Boolean) {
        // Only a true result calls dismissSheet(); false is ignored.
        if (finished) {
            dismissSheet()
        }
    }

    /**
     * These are the argument keys that callers must use when filling the sheet's bundle.
     */
    public companion object {
        internal const val ARG_CONSENT_TYPE = "arg_consent_type"
        internal const val ARG_CONSENT_TEXT_OVERRIDES = "consent_text_overrides"
        internal const val ARG_CONSENT_ANALYTICS_OVERRIDES = "consent_analytics_overrides"
    }
}
