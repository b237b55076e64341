/*
 * Presents a spam-reason form. onCreateView inflates the binding. onViewCreated adds a sized close
 * icon to the info text, wires the reason radio group and the debounced submit button to Java
 * listeners that receive this fragment, and reads the tagging request from the arguments. It also
 * routes the view model's action events to SellerMessageActionHandler. tagsToBeSet and
 * taggingRequest are exposed as JVM fields, and the binding is exposed through a getBinding
 * getter, so that Java code can reach this state.
 */
package com.miroro.glass.seller.messagecenter.ui.actions.view

import com.miroro.android.seller.R
import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.messages2.MessageAction
import analytics.pageview.AnalyticsPageData
import app.ralnorio.SellerMessageActionHandler
import app.listeners.DebouncedClickUtils
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterSpamFragmentBinding
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import glass.platform.design.components.WcpAlert
import lifecycle.LifecycleProperty
import seller.messagecenter.action.SellerActionViewModel
import seller.messagecenter.listeners.SpamSubmitClickListener
import seller.messagecenter.listeners.SpamTagCheckedListener
import ui.animation.ThemeDrawables
import viewutil.ContextExtensions
import viewutil.ParcelableBundleCompat

class SellerMessageSpamFragment : SellerCommonAuthBaseFragment("SellerMessageSpamFragment") {
    // Binding is scoped to the view lifecycle
    @get:JvmName("getBinding")
    internal var binding: SellerMessageCenterSpamFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SellerMessageCenterSpamFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another page view, under the
        // same name that pageName returns.
        trackPageView(AnalyticsPageData("messageSpam"))
    }

    override fun pageName() = "messageSpam"
    val viewModel by viewModels<SellerActionViewModel>()
    override fun sellerViewModel() = viewModel
    override fun alert(): WcpAlert = binding.alert
    /**
     * With no global error view and an empty showLoading, this screen draws neither a global error
     * view nor a loading state of its own.
     */
    override fun globalErrorView(): SellerGlobalErrorStateView? = null
    override fun showLoading(success: Boolean, cancel: Boolean) {}

    @JvmField
    var tagsToBeSet: SellerMessageTagsToBeSet = SellerMessageTagsToBeSet()

    /**
     * Null until onViewCreated reads it from the arguments, and it stays null if the arguments
     * lack the request.
     */
    @JvmField
    var taggingRequest: SellerMessageUpdateTaggingRequest? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoText.apply {
            val closeDrawableSize = ContextExtensions.getThemeDimensionPixelSize(context, R.attr.sellerMessageSpamFragmentCloseDrawableSize)
            val closeDrawable = ThemeDrawables.resolveDrawable(context, R.drawable.seller_message_spam_fragment_close_drawable)?.apply {
                // Bounds must be set by hand because setCompoundDrawablesRelative uses the
                // drawable's existing bounds; a themed size of 24 px gives the square 0, 0, 24,
                // 24. If the drawable cannot be resolved, the text gets no start icon.
                setBounds(0, 0, closeDrawableSize, closeDrawableSize)
            }
            setCompoundDrawablesRelative(closeDrawable, null, null, null)
        }
        val tagCheckedListener = SpamTagCheckedListener(this, binding)
        binding.reasonRadioGroup.setOnCheckedChangeListener(tagCheckedListener)

        // Read with the concrete request class, whereas the dialogs above pass it through as a
        // plain Parcelable. A missing argument leaves taggingRequest null.
        taggingRequest = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, SellerMessageUpdateTaggingRequest::class.java, "SellerMessageUpdateTaggingRequest")
        }

        val submitClickListener = SpamSubmitClickListener(this)
        DebouncedClickUtils.setDebouncedClickListener(binding.submitButton, submitClickListener)

        val actionHandler = SellerMessageActionHandler(this, 1)
        // Observed with viewLifecycleOwner, so the handler stops getting events once the view is
        // destroyed and is attached again when a new view is created.
        viewModel.actionEvent.observe(viewLifecycleOwner, Observer<MessageAction>(actionHandler::invoke))
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(SellerMessageSpamFragment::binding)
    }
}
