/*
 * A full-screen progress dialog fragment with a transparent window that cannot be cancelled. The
 * companion shows and dismisses it under the tag SellerProgressDialog in a parent fragment's child
 * fragment manager. show first dismisses any dialog already under that tag, so repeated calls
 * replace the earlier dialog instead of stacking a new one on top.
 */
package com.miroro.glass.seller.common.shared.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import databinding.SellerCommonProgressDialogBinding
import glass.platform.android.components.container.BaseDialogFragment
import lifecycle.LifecycleProperty

class SellerProgressDialog : BaseDialogFragment("SellerProgressDialog") {

    /**
     * Assigned in onCreateView and delegated to LifecycleProperty keyed on the view lifecycle, so
     * read it only while the view exists.
     */
    private var binding: SellerCommonProgressDialogBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    init {
        // Back presses and outside touches do not close it; it goes away through dismissExisting
        // or a direct dismiss.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Done in onCreateDialog, before any content is set, because requestFeature fails once
            // content has been added.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // With a transparent background and a match-parent layout, only the progress layout is
            // drawn over the screen.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SellerCommonProgressDialogBinding.inflate(
            inflater,
            container,
            false)
        return binding.root
    }

    companion object ProgressDialogHelper {
        fun show(parent: Fragment) {
            dismissExisting(parent)
            SellerProgressDialog().show(parent.childFragmentManager, "SellerProgressDialog")
        }

        fun dismissExisting(parent: Fragment) {
            // A show whose (posted) commit has not run yet is run first, so its dialog is found too.
            parent.childFragmentManager.executePendingTransactions()
            // Matched by both tag and type, so a different fragment stored under the same tag is
            // left in place.
            val progressFragment = parent.childFragmentManager.findFragmentByTag("SellerProgressDialog")
            if (progressFragment is SellerProgressDialog) {
                progressFragment.dismiss()
            }
        }
    }
}
