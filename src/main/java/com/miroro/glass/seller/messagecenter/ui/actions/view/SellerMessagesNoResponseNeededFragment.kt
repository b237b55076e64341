/*
 * Shows the screen for marking a seller message as not needing a response. onCreateView inflates
 * the layout and stores the binding, which onViewCreated then uses to style the header, attach the
 * radio-group and button listeners, and observe the view model. The tagging request comes from the
 * fragment arguments and is stored in a public field next to tagsToBeSet. The binding and both
 * observers are tied to the view lifecycle.
 */
package com.miroro.glass.seller.messagecenter.ui.actions.view

import kotlin.reflect.KProperty
import app.binding.MessagesNoResponseBinding
import viewutil.getParcelableCompat
import viewutil.getThemeDimensionPixelSize
import seller.messagecenter.listeners.RoutedClickListener
import seller.messagecenter.listeners.MessagesActionHandler
import seller.messagecenter.listeners.NoResponseTagCheckedListener
import seller.messagecenter.listeners.MessagesVisibilityHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ui.animation.resolveDrawable
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.messagecenter.R
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import glass.platform.design.components.WcpAlert
import analytics.pageview.AnalyticsPageData
import app.listeners.setDebouncedClickListener
import seller.messagecenter.action.SellerActionViewModel
import lifecycle.LifecycleProperty
import state.TaggingState

/**
 * The tag passed to the base class reads "ResponseNeeded" although this screen is the no-response
 * one; analytics use pageName() instead.
 */
internal class SellerMessagesNoResponseNeededFragment : SellerCommonAuthBaseFragment("SellerMessagesResponseNeededFragment") {

    /**
     * Starts from a default-constructed value, so it is never null.
     */
    var tagsToBeSet = SellerMessageTagsToBeSet()
    /**
     * Stays null until onViewCreated reads the arguments, and stays null if the fragment has no
     * arguments.
     */
    var taggingRequest: SellerMessageUpdateTaggingRequest? = null

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: SellerActionViewModel by viewModels()

    override fun sellerViewModel() = viewModel

    override fun pageName() = "messageNoResponseNeeded"

    override fun globalErrorView(): SellerGlobalErrorStateView? = null

    /**
     * Reads the binding, so it only works while the view exists.
     */
    override fun alert(): WcpAlert =
        binding.alert

    // Bound to the view lifecycle, so the binding is released with the view.
    @get:JvmName("getBinding")
    internal var binding: MessagesNoResponseBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val layout = inflater.inflate(R.layout.seller_message_center_no_response_needed_fragment, container, false)

        binding = MessagesNoResponseBinding.bind(layout)

        return binding.root
    }

    /**
     * Empty because this screen shows no loading indicator.
     */
    override fun showLoading(isAuthorized: Boolean, wasAllowed: Boolean) {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs another page view.
        trackPageView(AnalyticsPageData(pageName()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        taggingRequest = arguments?.let { it.getParcelableCompat(SellerMessageUpdateTaggingRequest::class.java, "SellerMessageUpdateTaggingRequest") }

        binding.gotItButton.setDebouncedClickListener(RoutedClickListener(this, 0))

        // Using viewLifecycleOwner stops updates once the view, and with it the binding, is
        // destroyed.
        viewModel.actionsEnabled.observe(viewLifecycleOwner, Observer(MessagesVisibilityHandler(this)))
        viewModel.taggingState.observe(viewLifecycleOwner, Observer<TaggingState>(MessagesActionHandler(this, 0)::invoke))
    }

    private fun setupViews() {
        // The icon is sized to the theme's fontSize200 dimension; if that is 16 px, the bounds
        // become 16 × 16.
        val textSize = binding.noResponseHeader.context.getThemeDimensionPixelSize(living.design.R.attr.fontSize200)

        // setCompoundDrawablesRelative keeps the drawable's own bounds, so setBounds above is
        // required. If resolveDrawable returns null, no start icon is shown.
        binding.noResponseHeader.setCompoundDrawablesRelative(
            resolveDrawable(binding.noResponseHeader.context, R.drawable.message_center_ic_give_positive_feedback)?.apply {
                setBounds(0, 0, textSize, textSize)
            },
            null,
            null,
            null
        )

        binding.radioGroup.setOnCheckedChangeListener(NoResponseTagCheckedListener(this))
    }

    companion object {
        /** The fragment's lifecycle-bound delegated properties, as the Java listeners read them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SellerMessagesNoResponseNeededFragment::binding)
    }
}
