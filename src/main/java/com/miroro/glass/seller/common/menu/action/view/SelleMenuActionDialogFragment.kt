/*
 * Bottom sheet that lists the action items passed in its arguments and returns the tapped one to
 * the caller as a fragment result. onCreate sets the sheet title from the arguments before any
 * view exists. onViewCreated then binds the items through a delegate whose click goes to onSelect,
 * which posts the result and closes the sheet.
 */
package com.miroro.glass.seller.common.menu.action.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.databinding.SellerCommonActionMenuBottomsheetBinding
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.common.menu.action.model.MenuActionItemInfo
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.LifecycleProperty
import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import menuactions.menuActionItemBindingDelegate
import viewutil.ParcelableBundleCompat

class SelleMenuActionDialogFragment : BaseBottomSheetDialogFragment2() {
    /**
     * Tied to the view lifecycle, so it is usable only from createContentView until the view is
     * destroyed.
     */
    private var contentBinding: SellerCommonActionMenuBottomsheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Read fresh from the arguments on each access. With no arguments or no value under the key,
     * it yields an empty title and an empty list, so the sheet shows nothing.
     */
    val menuItemInfo: MenuActionItemInfo
        get() = arguments?.let {
            ParcelableBundleCompat.getParcelable<MenuActionItemInfo>(it, MenuActionItemInfo::class.java, "MenuActionItemInfo")
        } ?: MenuActionItemInfo("", arrayListOf())

    private var adapter = ConcatenatedList()

    /**
     * Callers listen under MENU_ACTION_REQUEST_KEY and read the item from MENU_ACTION_ITEM. The
     * result is set before the back stack is popped.
     */
    private val onSelect: (MenuActionItem) -> Unit = {
        val result = bundleOf("MENU_ACTION_ITEM" to it)
        setFragmentResult("MENU_ACTION_REQUEST_KEY", result)
        findNavController().popBackStack()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: FrameLayout
    ): View {
        contentBinding = SellerCommonActionMenuBottomsheetBinding.inflate(inflater, parent, false)
        return contentBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfig(
            BottomSheetConfig.AndroidLayoutConfig(
                fragmentTag = "SelleMenuActionDialogFragment",
                contentLayoutResId = R.layout.seller_common_action_menu_bottomsheet,
                pageTitle = menuItemInfo.title
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = combine(
            menuActionItemBindingDelegate(
                click = onSelect
            )
        )
        contentBinding.recyclerView.adapter = adapter
        adapter.submitList(menuItemInfo.menu)
    }

}
