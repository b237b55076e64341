package com.miroro.glass.seller.common.search

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.miroro.glass.seller.common.filter.AppliedFilters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import quatemex.viewmodel.QuateMexListViewModel
import seller.inventory.actions.EditAction

/** A seller searches a list: the text typed in the search screen opens the results with it as the search. */
@RunWith(RobolectricTestRunner::class)
class TypedSearchTest {
    @Test
    fun theTypedTextReachesTheResults() {
        // The WFS list's search action hands its scope to the search screen, as SearchScopeHandler does.
        val list = QuateMexListViewModel()
        list.onMenuAction(EditAction.INSTANCE.pageIndex)
        shadowOf(Looper.getMainLooper()).idle()
        val search = SellerSubFilterSearchNavFragment().apply {
            arguments = Bundle().apply { putParcelable("DraneToScope", list.navigationUiModel.value!!.searchScope) }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()

        // The seller types a query and presses the keyboard's search key.
        val field = search.binding.searchView.binding.searchEditText
        field.setText("kettle")
        field.onEditorAction(3)
        shadowOf(Looper.getMainLooper()).idle()

        val results = search.navController!!.currentBackStackEntry!!
        assertEquals(quatemex.viewmodel.R.id.openMarketplaceItemFragment, results.destination.id)
        val filters = results.arguments!!.getParcelable<AppliedFilters>("AppliedFilters")!!
        assertEquals("kettle", filters.scope.scopeLabel)
    }
}
