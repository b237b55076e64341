/*
 * Shows the partner search screen, with no global error view, no alert and no loading state. State
 * changes from the view model go to a PartnerSearchStateHandler that is given this fragment. Text
 * edits go to a PartnerSearchTextWatcher, which is also given this fragment. onQueryChanged runs
 * each search as a job in the repository's own scope. Each new non-empty query cancels the job of
 * the one before.
 */
package com.miroro.glass.seller.auth.ui.partnersearch

import analytics.pageview.AnalyticsPageData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.miroro.glass.seller.auth.databinding.CalviTraSearchPartnerFragmentBinding
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import glass.platform.design.components.WcpAlert
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import app.ui.lists.ConcatenatedList
import app.seller.partnersearch.PartnerSearchStateHandler
import app.seller.partnersearch.PartnerSearchTextWatcher
import partnersearch2.DraneToViewModel
import app.seller.state2.SellerBaseViewModel

class DraneToPartnerFragment  : SellerCommonAuthBaseFragment(TAG) {
    companion object {
        private const val TAG = "DraneToPartnerFragment"

        private const val PAGE_CONTEXT = "searchPartner"
    }

    private val viewModel by viewModels<DraneToViewModel>()

    /**
     * Internal, together with partnerAdapter, so helpers in this module that receive the fragment
     * can reach them.
     */
    internal var binding: CalviTraSearchPartnerFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    internal var partnerAdapter = ConcatenatedList()

    override fun sellerViewModel(): SellerBaseViewModel = viewModel

    override fun globalErrorView(): SellerGlobalErrorStateView? = null

    override fun alert(): WcpAlert? = null

    override fun pageName(): String = PAGE_CONTEXT

    override fun showLoading(shouldStartNotificationListener: Boolean, shouldUseNotificationListener: Boolean) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalviTraSearchPartnerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A page view is sent on every resume, including a return from the background.
        trackPageView(AnalyticsPageData(PAGE_CONTEXT))
    }

    /**
     * For example, typing "ab" after "a" cancels the "a" job and starts one for "ab". Clearing the
     * field to "" does nothing, so a running search keeps going.
     */
    val onQueryChanged: (String) -> Unit = { query ->
        if (query.isNotEmpty()) {
            // Cancel the pending search and start a new one for the latest query.
            val repository = viewModel.repository.value
            // On the first query there is no job yet, and the safe call skips the cancel.
            repository.searchJob?.cancel(null)
            // The job is stored so the next query can cancel it. It runs in the repository's
            // scope, not the fragment's, so it is not stopped when the view is destroyed.
            repository.searchJob = repository.scope.launch(repository.dispatcher) {
                repository.search(query)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to the view's lifecycle owner, not the fragment's.
        viewModel.stateFlow.observe(viewLifecycleOwner, PartnerSearchStateHandler(this, 0))
        // Each new view has a new edit text, so only one watcher is attached per view.
        binding.textField.editText.addTextChangedListener(PartnerSearchTextWatcher(this))
    }
}
