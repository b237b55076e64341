/*
 * Shows a picker list taken from a SellerCommonDropDownData in the arguments and returns the
 * user's choice as a fragment result. onViewCreated sets the title and builds a combined adapter
 * from a divider delegate and two binding delegates, one for text-with-end-image items and one for
 * image items. It then submits the argument list. Each binder gets one of the two selection
 * lambdas, which mark the chosen item, publish a new SellerCommonDropDownData under
 * "picker_response_data" and dismiss the sheet. The items field is shared state: both lambdas read
 * it and replace it with the list they sent.
 */
package com.miroro.glass.seller.common.base

import app.ui.lists.ConcatenatedList
import app.ui.lists.ListCombinerKt.combine
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import app.bindings.views.StackRecyclerBinding
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.LifecycleProperty
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem
import app.ui.click2.TextWithEndImageItemBinder
import app.ui.click2.TextWithEndImageItemViewCreator
import app.ui.click2.TextWithImageItemBinder
import app.ui.click2.TextWithImageItemViewCreator
import app.ui.click2.dividerDelegate
import living.design.bottomsheet.HeightConfig
import candidate.Candidate
import numeric.orZero
import app.seller.util.PickerBundleReader
import app.flags.PlatformInfo
import app.module3.ApiRegistry

class SellerListBottomSheet : BaseBottomSheetDialogFragment2() {

    internal var binding: StackRecyclerBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Null until onViewCreated copies the argument list. It stays null, and the adapter stays
     * empty, when there is no picker_bundle.
     */
    private var items : ArrayList<Candidate> ?= null
    private var adapter : ConcatenatedList = ConcatenatedList()
    /**
     * Read lazily for the title and typeId. On Tiramisu and later it comes through
     * PickerBundleReader, on older versions through getParcelable, and either way it is cast to
     * SellerCommonDropDownData.
     */
    private val pickerBundle: SellerCommonDropDownData? by lazy {
        arguments?.let {
            (if (ApiRegistry.getPlatformApi(PlatformInfo::class.java)
                    .getSdkVersion() >= Build.VERSION_CODES.TIRAMISU
            ) {
                PickerBundleReader.getPickerData(it) as Parcelable?
            } else {
                it.getParcelable<Parcelable>("picker_bundle")
            }) as SellerCommonDropDownData?
        }
    }

    override fun createContentView(li: LayoutInflater, container: FrameLayout): View {
        val v = li.inflate(
            R.layout.stack_recycler, container, false
        )
        binding = StackRecyclerBinding.bind(v)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setConfig(
            BottomSheetConfig.AndroidLayoutConfig(
                contentLayoutResId = R.layout.stack_recycler,
                sheetHeight = HeightConfig.WRAP,
                shouldShowHandle = false,
                fragmentTag = "SellerListBottomSheet",
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or title gives an empty toolbar title.
        BottomSheetUtils.setToolbarTitle(this, pickerBundle?.title ?: "")
        BottomSheetUtils.findBottomSheetFragment(this)?.resetBottomSheetContentTopMargin()
        items = arguments?.getParcelable<SellerCommonDropDownData>("picker_bundle")?.list?.let { ArrayList(it) }
        // Replaces the adapter from the field initializer before it is attached to the
        // RecyclerView.
        adapter = combine(
            dividerDelegate(),
            BindingDelegate(
                SellerCommonDetailsTextWithEndImageItem::class.java,
                TextWithEndImageItemViewCreator,
                TextWithEndImageItemBinder(detailsSelectListener),
                ContextNullFunction,
            ),
            BindingDelegate(
                ImageItem::class.java,
                TextWithImageItemViewCreator,
                TextWithImageItemBinder(itemSelectListener),
                ContextNullFunction,
            )
        )
        binding.recyclerView.adapter = adapter
        items?.let {
            adapter.submitList(it)
        }
    }


    /**
     * position indexes the list of text-with-end-image items alone, not the full items list; for
     * items [divider, A, divider, B], position 1 selects B. A position outside that filtered list
     * throws.
     */
    private val detailsSelectListener: (Int) -> (Unit) = { position ->
        val detailItems = items?.filterIsInstance<SellerCommonDetailsTextWithEndImageItem>()?.toCollection(ArrayList())
        detailItems?.let {
            // Reselecting the item that is already selected sends no result and only dismisses.
            // When nothing is selected, indexOfFirst gives -1, so any position goes through.
            if (detailItems.indexOfFirst { it.isItemSelected } != position) {
                detailItems.forEach { item -> item.isItemSelected = false }
                detailItems[position].isItemSelected = true
                // typeId falls back to 0 through orZero, and the title falls back to an empty
                // string.
                val data = SellerCommonDropDownData(pickerBundle?.title ?: "", pickerBundle?.typeId.orZero(), detailItems)
                val bundle = Bundle().apply {
                    putParcelable("picker_response_data", data)
                }
                setFragmentResult("picker_response_data", bundle)
                // The flags were changed on the same objects that items already held. From here
                // on, items keeps only the detail items and drops the dividers and image items.
                items = detailItems.let { ArrayList(it) }
            }
        }
        dismiss()
    }

    /**
     * Unlike the details listener, this one always publishes, even when the tapped image item is
     * already selected; the position indexes only the image items.
     */
    private val itemSelectListener : (Int) -> Unit = { position ->
        val images = items?.filterIsInstance<ImageItem>()?.toCollection(ArrayList())
        images?.let {
            images.forEach { item ->
                item.isItemSelected = false
            }
            images[position].isItemSelected = true
            val data = SellerCommonDropDownData(pickerBundle?.title ?: "", pickerBundle?.typeId.orZero(), images)
            val bundle = Bundle().apply {
                putParcelable("picker_response_data", data)
            }
            setFragmentResult("picker_response_data", bundle)
            // As in the details listener, items keeps only the image items from here on.
            items = images.let { ArrayList(images) }
        }
        dismiss()
    }

}
