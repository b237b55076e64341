/*
 * Applies partner search states, whether they arrive as LiveData values or direct calls, to a
 * DraneToPartnerFragment's loader, list and snackbar. onChanged forwards to invoke, which branches
 * on the state. Both error states log and show a snackbar, and a list state builds a fresh adapter
 * and submits the partners. Idle and Loading show the loader. Empty hides it, then posts a refresh
 * result to the nearest enclosing bottom sheet and dismisses that sheet.
 */
package app.seller.partnersearch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import app.snackbar.SnackbarUtils
import app.styledtext.StringsHelper
import app.ui.lists.ListCombinerKt.combine
import com.miroro.glass.seller.auth.ui.partnersearch.DraneToPartnerBottomSheetFragment
import com.miroro.glass.seller.auth.ui.partnersearch.DraneToPartnerFragment
import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo
import kotlin.jvm.internal.Lambda
import logging.Logger3
import ui.binding2.ContextNullFunction as ContextResolver
import partner.search.PartnerItemBinder
import partner.search.PartnerItemInflater
import partnersearch.PartnerSearchState
import ui.binding2.BindingDelegate

/**
 * One class serves two callbacks chosen by kind: 0 renders partner search states on a
 * DraneToPartnerFragment, and any other value treats target as a no-argument function and
 * calls it. As an Observer it handles each value of the live data it observes.
 */
class PartnerSearchStateHandler(val target: Any, private val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?>, Observer<Any?> {

    /**
     * Delegates so that LiveData updates and direct calls share one code path; the Unit result is
     * dropped.
     */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Any? {
        // Casts happen only inside a matched state branch, so a value that matches no branch
        // leaves the target untouched even if it is not a DraneToPartnerFragment.
        val owner = target
        // Any kind other than 0 reaches the else branch, where target must be a Function0 or the
        // cast throws ClassCastException; its result is ignored.
        when (kind) {
            0 -> {
                // Unlike ErrorSwitchSeller, this branch leaves the loader's visibility as it was.
                if (value is PartnerSearchState.ErrorListLoad) {
                    Logger3.error((owner as DraneToPartnerFragment).TAG, "Error loading partner", null)
                    SnackbarUtils.make(
                        (owner as DraneToPartnerFragment).binding.rootLayout,
                        StringsHelper.getString(R.string.error_state_load_fails_title),
                        0
                    )
                } else if (value is PartnerSearchState.PartnerSearchList) {
                    val partnerListState = value
                    val partnerList = partnerListState.partners
                    val type = PartnerInfo::class.java
                    val onSelectListener = partnerListState.onSelect
                    // Each list emission builds a new binder, delegate and adapter, so row
                    // selection goes to the onSelect of the latest state.
                    val binder = PartnerItemBinder(onSelectListener)
                    val delegate = BindingDelegate(
                        type,
                        PartnerItemInflater,
                        binder,
                        ContextResolver
                    )
                    // The field is set before submitList, which reads partnerAdapter back, so the
                    // partners reach the adapter just attached to the recycler.
                    val adapter = combine(delegate)
                    (owner as DraneToPartnerFragment).partnerAdapter = adapter
                    (owner as DraneToPartnerFragment).binding.partnerRecycler.setAdapter(adapter)
                    (owner as DraneToPartnerFragment).partnerAdapter.submitList(partnerList)
                    (owner as DraneToPartnerFragment).binding.loader.setVisibility(View.GONE)
                } else if (value is PartnerSearchState.Idle) {
                    val showLoader = (owner as DraneToPartnerFragment).binding.loader
                    showLoader.setVisibility(View.VISIBLE)
                } else if (value == PartnerSearchState.Loading) {
                    (owner as DraneToPartnerFragment).binding.loader.setVisibility(View.VISIBLE)
                } else if (value is PartnerSearchState.ErrorSwitchSeller) {
                    (owner as DraneToPartnerFragment).binding.loader.setVisibility(View.GONE)
                    Logger3.error((owner as DraneToPartnerFragment).TAG, "Error loading partner", null)
                    SnackbarUtils.make(
                        (owner as DraneToPartnerFragment).binding.rootLayout,
                        StringsHelper.getString(R.string.error_state_load_fails_title),
                        0
                    )
                } else if (value == PartnerSearchState.Empty) {
                    (owner as DraneToPartnerFragment).binding.loader.setVisibility(View.GONE)
                    // Look up the nearest enclosing partner search bottom sheet
                    var parent = (owner as DraneToPartnerFragment).getParentFragment()
                    var bottomSheet: DraneToPartnerBottomSheetFragment? = null
                    // Walks up the parent chain and stops at the first bottom sheet, so an outer
                    // sheet is skipped when an inner one exists; with none, only the loader is
                    // hidden.
                    while (parent != null) {
                        if (parent is DraneToPartnerBottomSheetFragment) {
                            bottomSheet = parent
                            break
                        }
                        parent = parent.getParentFragment()
                    }
                    if (bottomSheet != null) {
                        // The result is sent before the sheet's dismiss() call, so listeners on
                        // "RefreshAccountRequestKey" receive the empty Bundle even when dismiss() closes
                        // the sheet.
                        bottomSheet.setFragmentResult("RefreshAccountRequestKey", Bundle())
                        bottomSheet.dismiss()
                    }
                }
                // States that match no branch fall through here with no view change.
                return Unit
            }
            else -> {
                (owner as kotlin.jvm.functions.Function0<*>).invoke()
                return Unit
            }
        }
    }
}
