/*
 * Hosts the seller feedback-and-rating screen. onCreateView inflates the form binding, and
 * onViewCreated wires the view model's event flow, the thank-you stub, accessibility and click
 * tracking to helper objects that each receive this fragment. onViewCreated then passes the page
 * parameters to the view model. The helpers reach back through the internal bindings and
 * hideAlert. binding must be set before onViewCreated runs, since every step there dereferences
 * it, and thankYouBinding only has a value after the stub inflates.
 */
package com.miroro.glass.seller.feedback.ui.feedback

import accessibility.AccessibilityDelegateHelper
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.common.shared.ui.SellerCommonFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.feedback.databinding.SellerFeedbackFragmentBinding
import seller.ui.controls.ButtonOptions
import seller.feedback.viewmodel.SellerFeedbackViewModel
import seller.feedback.ui.FeedbackAccessibilityDelegate
import seller.feedback.ui.FeedbackClickTracker
import seller.feedback.ui.FeedbackStateObserver
import seller.feedback.ui.FeedbackViewStubInflateListener
import lifecycle.baseViewBinding as viewBinding
import glass.platform.design.components.WcpAlert
import pageview.PageViewDataProvider
import seller.feedback.binding.RatingPromptBinding
import feedbackdata.FeedbackTabResolver
import seller.feedback.SellerFeedbackPreferences
import app.module3.ApiRegistry
import app.seller.state2.SellerBaseViewModel
import kotlin.reflect.KProperty

class SellerFeedbackFragment : SellerCommonFragment("FeedbackFragment") {

    private val viewModel by viewModels<SellerFeedbackViewModel>()
    @get:JvmName("getBinding")
    internal var binding by viewBinding<SellerFeedbackFragmentBinding>()
    /** The thank-you view's binding, which FeedbackViewStubInflateListener sets once the stub inflates. */
    @JvmField
    internal val ratingPromptBindingDelegate = viewBinding<RatingPromptBinding>()
    internal val thankYouBinding by ratingPromptBindingDelegate
    private var pageName: String = ""
    private val defaultTabIndex by lazy {
        FeedbackTabResolver()
        val preferences = SellerFeedbackPreferences.get()
        // Computed once, on first read: a stored most recent rating of 0 gives tab 0, and any
        // other value, such as 4, gives tab 1.
        if (preferences.mostRecentRating() == 0) 0 else 1
    }
    /**
     * Falls back to 0 both when the fragment has no arguments and when rating_key is absent.
     */
    private val ratingArgument by lazy { arguments?.getInt("rating_key", 0) ?: 0 }

    override fun alert(): WcpAlert {
        return binding.bottomAlert
    }

    override fun globalErrorView(): SellerGlobalErrorStateView? {
        return null
    }

    override fun pageName(): String {
        return "feedbackAndRating"
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    /**
     * Loading and refresh states cause no visible change on this screen.
     */
    override fun showLoading(isLoading: Boolean, isRefreshing: Boolean) {}

    /**
     * binding is read only when the lambda runs, so calling it needs a live view.
     */
    private val hideAlertAction = {
        binding.bottomAlert.visibility = View.GONE
    }

    /** Hides the bottom alert; a rating change calls this through FeedbackDismissAction. */
    internal fun hideAlert() = hideAlertAction()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = SellerFeedbackFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventFlow.observe(viewLifecycleOwner, FeedbackStateObserver(this))
        // Registered before anything can inflate the stub, since this listener is the only place
        // the thank-you binding gets filled.
        binding.thankYouStub.setOnInflateListener(FeedbackViewStubInflateListener(this))
        AccessibilityDelegateHelper.setDelegate(
            binding.feedbackView.binding.feedbackHelp,
            FeedbackAccessibilityDelegate(this)
        )
        applyOptions(ButtonOptions(null, false, true, true, true, null, FeedbackClickTracker(this)))

        // Empty when no pageName argument was passed, and the same value goes to the view model as
        // the page tag.
        pageName = arguments?.getString("pageName") ?: ""
        // The app's package name serves as the product id, and this call is where defaultTabIndex
        // is first evaluated.
        viewModel.setFeedbackParams(
            productId = requireActivity().packageName,
            feedbackPageTag = pageName,
            pageType = defaultTabIndex,
            rating = ratingArgument,
        )
        val analyticsAttributes = analyticsAttributes()
        // Page-view tracking is bound only after the view model has its parameters.
        ApiRegistry.get(PageTracker::class.java)
            .bindFragmentEvents(this, PageViewDataProvider(analyticsAttributes))
    }

    companion object {
        /** The fragment's view bindings (form, thank-you view), as the Java listeners read them. */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(SellerFeedbackFragment::binding, SellerFeedbackFragment::thankYouBinding)
    }
}
