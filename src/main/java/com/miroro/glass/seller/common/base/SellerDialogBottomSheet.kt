/*
 * Shows a message sheet whose icon, header, message, rating bar and two action buttons are each
 * filled from fragment arguments and hidden when their argument is missing. onCreate registers the
 * layout config, createContentView inflates and binds it, and onViewCreated fills the views and
 * wires the listeners. Every outcome goes through notifyResult to the parent fragment, or else the
 * activity, if it implements ResultListener. The resultSent flag lets only the first outcome
 * through, so a button press and the dismissal it triggers produce one callback.
 */
package com.miroro.glass.seller.common.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStore
import app.bindings.views.DialogBottomSheetBinding
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.seller.common.R
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import lifecycle.LifecycleProperty
import app.listeners.setDebouncedClickListener
import living.design.bottomsheet.HeightConfig

class SellerDialogBottomSheet : BaseBottomSheetDialogFragment2() {

    /**
     * Tied to the view lifecycle, so it can only be read between createContentView and the
     * destruction of the view.
     */
    internal var binding: DialogBottomSheetBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * The sheet owns this store, which is why onDestroy clears it.
     */
    override val viewModelStore = ViewModelStore()

    override fun onDestroy() {
        super.onDestroy()
        viewModelStore.clear()
    }

    private val title: String? by lazy { arguments?.getString("title_key") }
    private val header: String? by lazy { arguments?.getString("header_key") }
    private val message: String? by lazy { arguments?.getString("message_key") }
    /**
     * Defaults to -1 when the key or the arguments are missing, which hides the rating bar; 0 and
     * above show it.
     */
    private val rating: Int by lazy { arguments?.getInt("rating_key", -1) ?: -1 }
    /**
     * 0 means no icon and hides the image view.
     */
    private val icon: Int by lazy { arguments?.getInt("icon_key") ?: 0 }
    private val positiveAction: String? by lazy { arguments?.getString("positive_action_key") }
    private val negativeAction: String? by lazy { arguments?.getString("negative_action_key") }
    /**
     * Set by the first notifyResult call, so any later call is dropped.
     */
    private var resultSent: Boolean = false

    companion object;

    override fun createContentView(li: LayoutInflater, container: FrameLayout): View {
        val v = li.inflate(
            R.layout.dialog_bottom_sheet, container, false
        )
        binding = DialogBottomSheetBinding.bind(v)
        return binding.root
    }

    fun notifyResult(resultType: ResultListener.ResultType?) {
        // Example: tapping the positive button sends POSITIVE, then dismiss() leads to onDismiss
        // calling notifyResult(null), which finds resultSent true and does nothing.
        if (!resultSent) {
            // The flag is set even when neither the parent fragment nor the activity is a
            // ResultListener. requestCode is 0 when the key is missing, and null only when there
            // are no arguments.
            resultSent = true
            (parentFragment as? ResultListener ?: activity as? ResultListener)?.onResult(
                resultType,
                requestCode = arguments?.getInt("request_code_key"),
                data = arguments?.getBundle("data_key"),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setConfig(
            BottomSheetConfig.AndroidLayoutConfig(
                contentLayoutResId = R.layout.dialog_bottom_sheet,
                sheetHeight = HeightConfig.WRAP,
                shouldShowHandle = false,
                fragmentTag = "SellerDialogBottomSheet",
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports a null result type for any dismissal that no button or rating has already
        // reported.
        notifyResult(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BottomSheetUtils.setToolbarTitle(this, title)

        binding.run {
            if (this@SellerDialogBottomSheet.icon != 0) {
                this.icon.visibility = View.VISIBLE
                this.icon.setImageResource(this@SellerDialogBottomSheet.icon)
            } else {
                this.icon.visibility = View.GONE
            }
            // A null header hides the view, but an empty string still shows it, whereas the
            // message below also hides blank text.
            if (this@SellerDialogBottomSheet.header != null) {
                this.header.visibility = View.VISIBLE
                this.header.text = this@SellerDialogBottomSheet.header
            } else {
                this.header.visibility = View.GONE
            }

            if (!this@SellerDialogBottomSheet.message.isNullOrBlank()) {
                this.message.text = this@SellerDialogBottomSheet.message
                this.message.visibility = View.VISIBLE
            } else {
                this.message.visibility = View.GONE
            }

            if (this@SellerDialogBottomSheet.rating >= 0) {
                this.rating.setRating(this@SellerDialogBottomSheet.rating)
                this.rating.visibility = View.VISIBLE
                // The rate is written into the caller's data bundle before notifying, so the
                // listener reads it from data; without a data_key bundle the rate is not passed
                // on.
                this.rating.setOnRatingChangedListener { rate ->
                    arguments?.getBundle("data_key")?.putInt("rating_key", rate)
                    notifyResult(ResultListener.ResultType.RATING)
                    dismiss()
                }
            } else {
                this.rating.visibility = View.GONE
            }
            if (positiveAction != null) {
                this.positiveButton.text = positiveAction
                this.positiveButton.setDebouncedClickListener {
                    notifyResult(ResultListener.ResultType.POSITIVE)
                    dismiss()
                }
            } else {
                this.positiveButton.visibility = View.GONE
            }
            if (negativeAction != null) {
                this.negativeButton.text = negativeAction
                this.negativeButton.visibility = View.VISIBLE
                this.negativeButton.setDebouncedClickListener {
                    notifyResult(ResultListener.ResultType.NEGATIVE)
                    dismiss()
                }
            } else {
                this.negativeButton.visibility = View.GONE
            }
        }

    }
}
