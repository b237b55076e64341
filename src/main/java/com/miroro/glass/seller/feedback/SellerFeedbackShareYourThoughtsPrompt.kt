/*
 * Shows a bottom-sheet prompt asking the seller to share feedback, with submit and "not now"
 * buttons. onCreate sets the sheet config and close listener; createContentView inflates the
 * layout and stores its binding; onViewCreated styles the toolbar, binds page-view tracking and
 * wires both buttons. Tracking reads the delight point and a context string built lazily from the
 * fragment arguments. The fragment keeps its own ViewModelStore and clears it in onDestroy.
 */
package com.miroro.glass.seller.feedback

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import app.bottomsheet.BottomSheetUtils
import app.listeners.setDebouncedClickListener
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import analytics.pageview.PageTracker
import com.miroro.glass.seller.feedback.databinding.SellerFeedbackShareYourThoughtsPromptBinding
import forgotpassword.FeedbackClickListener
import forgotpassword.FragmentClickListener
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import living.design.bottomsheet.HeightConfig
import lifecycle.LifecycleProperty
import pageevents.PromptPageEvents
import seller.feedback3.NotNowClickListener

class SellerFeedbackShareYourThoughtsPrompt : BaseBottomSheetDialogFragment2() {
    /**
     * Bound to the view lifecycle, so it is only valid between createContentView and view
     * teardown.
     */
    internal var binding by LifecycleProperty<SellerFeedbackShareYourThoughtsPromptBinding> { viewLifecycleOwner.lifecycle }

    /** The delight point that opened the prompt (page and give-feedback events: screen context). */
    val delightPoint by lazy { arguments?.getString("delightPoint") }

    /**
     * Missing key gives ""; null only when the fragment has no arguments.
     */
    private val feedbackState by lazy { arguments?.getString("feedbackState", "") }
    /** The prompt's days/state string (page and give-feedback events: context attributes). */
    val feedbackContext by lazy {
        // Example: daysPostLogin 3 and feedbackState "X" give "3daysPostX"; with no feedbackState
        // it is "3daysPost"; with no arguments the whole value is null.
        arguments?.let {
            val daysPostLogin = it.getInt("daysPostLogin", 0).toString()
            daysPostLogin + "daysPost" + feedbackState
        }
    }
    /**
     * Replaces the inherited store, so view models created for this fragment live in this store.
     */
    private val ownViewModelStore = ViewModelStore()


    override fun createContentView(inflater: LayoutInflater, parent: FrameLayout): View {
        val view =
            inflater.inflate(R.layout.seller_feedback_share_your_thoughts_prompt, parent, false)
        // Binding the inflated view, not parent, keeps the binding's root the same view that is
        // returned.
        val binding1 = SellerFeedbackShareYourThoughtsPromptBinding.bind(view)
        binding = binding1

        return binding.root
    }

    override val viewModelStore: ViewModelStore get() {
        return ownViewModelStore
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so every view model in the store is cleared once the
        // fragment is destroyed.
        ownViewModelStore.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // WRAP lets the sheet take the height of its content rather than a fixed height.
        setConfig(glass.platform.android.components.container.BottomSheetConfig.AndroidLayoutConfig(fragmentTag = "SellerFeedbackShareYourThoughtsPrompt", contentLayoutResId = R.layout.seller_feedback_share_your_thoughts_prompt, sheetHeight = HeightConfig.WRAP))
        closeListener = FragmentClickListener(this, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either call may find no toolbar; the safe call skips styling in that case.
        BottomSheetUtils.getToolbar(this)?.titleView?.setTextAppearance(living.design.R.style.BaseNormalTextAppearance)
        BottomSheetUtils.setToolbarTitle(this, StringsHelper.getString(R.string.sfb_share_your_thoughts_prompt))

        val feedbackScreenContext = delightPoint
        val contextAttributes: String? = feedbackContext
        // PromptPageEvents gets the same delightPoint and feedbackContext values the exposed
        // properties provide.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, PromptPageEvents(feedbackScreenContext, contextAttributes))

        // Debounced listeners keep rapid repeated taps from firing the submit or dismiss action
        // more than once.
        binding.submitButton.setDebouncedClickListener(FeedbackClickListener(this, 1))
        binding.notNowButton.setDebouncedClickListener(NotNowClickListener(this))
    }

    companion object {
        /** The prompt's view binding property, as the Java listeners read it. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(SellerFeedbackShareYourThoughtsPrompt::binding)
    }
}
