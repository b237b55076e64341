/*
 * Turns a parcelled SellerItemErrors argument into numbered SellerItemError rows and sends them,
 * with a formatted title, to an activity-scoped view model. Feed errors take a separate path that
 * caps the list at ten rows, rewrites each error code into a readable title and asks for a footer.
 * The view model's state is observed, and each SellerItemErrorLoad sets the title and fills a
 * RecyclerView through a combined adapter with one binding delegate per row type. Because the view
 * model is shared across the activity, the screen can also show state that was set before this
 * fragment existed.
 */
package com.miroro.glass.seller.item.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.module3.ApiRegistry
import app.seller.analytics.ItemCheckFailureEvent
import app.seller.binding.SellerItemErrorFootNoteInflater
import app.seller.binding.SellerItemErrorBinder
import app.seller.binding.SellerItemErrorFootNoteBinder
import lifecycle.LifecycleProperty
import app.seller.binding.ItemDetailsBindingInflater
import app.seller.errors.SellerItemState
import app.seller.state2.SellerBaseViewModel
import app.styledtext.StringsHelper
import app.ui.binding.RecyclerLayoutBinding
import app.ui.lists.ConcatenatedList
import candidate.Candidate
import app.ui.lists.ListCombinerKt.combine
import analytics.pageview.PageTracker
import viewmodels.SellerItemErrorViewModel
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import com.miroro.glass.seller.item.R
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemError
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrorFootNote
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors
import glass.platform.design.components.WcpAlert
import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction
import viewutil.ParcelableBundleCompat

/**
 * Supplies no alert, no global error view and no loading UI to the base fragment.
 */
class SellerItemErrorFragment : SellerCommonAuthBaseFragment("SellerItemErrorFragment") {
    internal var contentBinding by LifecycleProperty<RecyclerLayoutBinding> { viewLifecycleOwner.lifecycle }
    /**
     * Placeholder only; onViewCreated replaces it with the combined adapter.
     */
    private var adapter: ConcatenatedList = ConcatenatedList()

    override fun alert(): WcpAlert? {
            return null
        }
    override fun globalErrorView(): SellerGlobalErrorStateView? {
            return null
        }
    override fun showLoading(loggedIn: Boolean, authStateBeforeAuthCheck: Boolean) {}

    /**
     * Shared with every fragment of the same activity that asks for this view model type.
     */
    private val viewModel: SellerItemErrorViewModel by activityViewModels()

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return RecyclerLayoutBinding.inflate(inflater, container, false).also {
            contentBinding = it
        }.root
    }

    override fun pageName(): String {
        return "item"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When this is null, showErrors is skipped, but the observer below still shows any state
        // the shared view model already holds.
        val sellerItemError = arguments?.let {
            ParcelableBundleCompat.getParcelable(it, SellerItemErrors::class.java, "SellerItemsError")
        }

        if(sellerItemError != null){
            val sellerItemErrors = sellerItemError.errors

            // Counted before the feed path caps its rows at ten, so the header shows the full
            // count; with 15 feed errors the header says 15 while rows are numbered 1 to 10.
            val existingErrorSize = sellerItemErrors.size


            // A single error is left unnumbered (errorCountEnabled false, 1 of 1); with three
            // errors the rows get errorCount 1, 2 and 3, each with totalErrors 3.
            val itemErrors = when {
                sellerItemErrors.isEmpty() -> emptyList<SellerItemError>()

                sellerItemErrors.size == 1 -> {
                    sellerItemErrors.map { error ->
                        SellerItemError(
                            error = error.error, errorCountEnabled = false, errorCount = 1, totalErrors = sellerItemErrors.size                        )
                    }
                }

                else -> {
                    sellerItemErrors.mapIndexed { index, error ->
                        SellerItemError(
                            error = error.error, errorCountEnabled = true, errorCount = index + 1, totalErrors = sellerItemErrors.size
                        )
                    }            }
            }

            when {
                // isFeedError is nullable, so both null and false take the plain item path.
                sellerItemError.isFeedError == true -> {
                    // An error code such as "SOME_CODE" is shown as "Some code"
                    val feedErrors = sellerItemErrors.take(10).mapIndexed { index, error ->
                        SellerItemError(
                            error = error.error, errorTitle = error.errorTitle?.lowercase()
                                ?.split("_")?.joinToString(" ")?.replaceFirstChar { char ->
                                    char.uppercase()
                                } ?: StringsHelper.getString(R.string.sis_response_code_title),
                            errorCountEnabled = true,
                            errorCount = index + 1,
                            totalErrors = error.totalErrors
                        )
                    }

                    // The footer is requested only for feed errors.
                    viewModel.showErrors(
                        itemErrors = feedErrors,
                        title = StringsHelper.getFormatted(
                            R.string.sis_feed_error_details_header,
                            "feed_error" to existingErrorSize
                        ),
                        showFooter = true
                    )
                }

                else -> {
                    viewModel.showErrors(
                        itemErrors = itemErrors,
                        title = StringsHelper.getFormatted(
                            R.string.sis_view_item_errors_title,
                            "item_error" to existingErrorSize
                        ),
                        showFooter = false
                    )
                }
            }
        }

        // States other than SellerItemErrorLoad are ignored; the adapter property is read each
        // time this runs, so rows go to whichever adapter is assigned at that moment.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is SellerItemState.SellerItemErrorLoad -> {
                    // The error rows come first, then the footer item when it is not null.
                    val contentList = arrayListOf<Candidate>().apply {
                        addAll(it.errors.errors)
                        it.errors.footerItem?.let { item -> add(item) }
                    }
                    setTitle(it.errors.title)
                    adapter.submitList(contentList)
                }
            }
        })

        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(this, ItemCheckFailureEvent)

        // Each delegate binds items of its own class, so error rows and footnotes can share one
        // list.
        adapter = combine(BindingDelegate(SellerItemError::class.java, ItemDetailsBindingInflater, SellerItemErrorBinder, ContextNullFunction),
            BindingDelegate(SellerItemErrorFootNote::class.java, SellerItemErrorFootNoteInflater, SellerItemErrorFootNoteBinder, ContextNullFunction))

        contentBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SellerItemErrorFragment.adapter
        }
    }

}
