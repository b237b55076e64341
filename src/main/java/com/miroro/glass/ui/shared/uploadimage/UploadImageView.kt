/*
 * A vertical layout that reads its texts and image limits from styled attributes, builds a config
 * and a view model, and hands them to an UploadImageController through a ViewStateHolder. New
 * states come back through onStateChanged, which fills the text views and switches between the
 * empty upload area and a flexbox image list fed by ImageAdapter. Adapter callbacks and the upload
 * area's click go to the controller, which adds or removes images. The selected Uri survives
 * instance-state saving through a small parcelable state, and the setters at the end replace the
 * config by copying it.
 */
package com.miroro.glass.ui.shared.uploadimage

import app.product.list.ImageAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.customview.view.AbsSavedState
import app.listeners.AttrStyleables
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import com.miroro.glass.ui.shared.R
import upload.UploadImageController
import upload.UploadImageViewController
import databinding.ComponentUploadImageBinding
import picker2.PickerDefaults
import ui.uploadimage.UploadClickListener
import ui.uploadimage.UploadLayoutRunnable
import living.design.widget.Alert
import app.uploadimage.DefaultUploadImageViewModel
import app.uploadimage.ImageOrderMode
import app.uploadimage.ImageSelectionMode
import app.uploadimage.PickOrCaptureImageDialogData
import app.uploadimage.UploadImageItem
import app.uploadimage.UploadImageViewConfig
import app.uploadimage.copy
import app.uploadimage.UploadImageViewModel
import app.uploadimage.UploadImageViewUiTextModel
import app.uploadimage.UploadImageViewEvent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.styledtext.StringsHelper
import app.styledtext.resolvedText
import viewcomponent.ViewComponent
import viewstate.ViewStateHolder
import app.uploadimage.UploadImageViewState

/**
 * View that lets the user add images for upload, showing a title, subtitle, tip and error message
 * read from its XML attributes.
 */
class UploadImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ViewComponent<UploadImageView, UploadImageViewState, UploadImageViewController> {

    /**
     * Holds the controller and current state that the view-component getters and setters forward
     * to. It is declared before the init block, so it already exists when init installs the
     * controller.
     */
    private val viewDelegate = ViewStateHolder<UploadImageView, UploadImageViewState, UploadImageViewController>()

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Shows [text] on [view] and hides the view when the text is blank.
         * @param view target view
         * @param text text to show
         */
        @JvmStatic
        fun bindText(view: View, text: CharSequence?) {
            // Both checks run, so a view that matches neither type only has its visibility
            // changed.
            if (view is TextView) {
                view.resolvedText = text
            }
            if (view is Alert) {
                view.text = text
            }
            // Null, empty or whitespace-only text hides the view with GONE, so "  " removes the
            // row from the layout.
            view.isVisible = !text.isNullOrBlank()
        }
    }

    /**
     * View binding
     */
    val binding = ComponentUploadImageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaced as a whole by the copying setters below. Readers such as the adapter's count
     * provider therefore see the newest value.
     */
    var config: UploadImageViewConfig
        private set

    /**
     * Assigned once in init and exposed as a plain field for code in the same module.
     */
    @JvmField
    internal var uploadImageAdapter: ImageAdapter

    override fun getViewController(): UploadImageViewController? = viewDelegate.controller

    override fun getViewState(): UploadImageViewState? = viewDelegate.viewState
    override fun setViewState(value: UploadImageViewState?) {
        viewDelegate.viewState = value
    }

    override fun setViewController(view: UploadImageView, viewController: UploadImageViewController) {
        viewDelegate.setViewController(view, viewController)
    }

    /**
     * Shortcut that passes this view as the owner to the two-argument overload.
     */
    fun setViewController(viewController: UploadImageViewController) {
        setViewController(this, viewController)
    }

    init {
        orientation = VERTICAL
        // Attribute indices within AttrStyleables.uploadImageView
        val array = context.obtainStyledAttributes(attrs, AttrStyleables.uploadImageView, defStyleAttr, 0)
        val title = array.getString(7)
        val subtitle = array.getString(5)
        val tip = array.getString(6)
        val errorMessage = array.getString(0)
        // The view always starts with no images. A restored Uri reaches the controller later
        // through onRestoreInstanceState.
        val uploadedImages = emptyList<UploadImageItem>()
        // valueOf needs the exact name of a constant and throws IllegalArgumentException
        // otherwise. An absent attribute falls back to the picker default's value.
        val source = ImageSelectionMode.valueOf(array.getString(2) ?: PickerDefaults.defaultSource.value)
        // Defaults to 5 and is clamped, so an attribute of 0 becomes 1 and 9 becomes 5.
        val maxImageSelection = array.getInt(3, 5).coerceIn(1, 5)
        // Default max image size is 5 MiB
        val maxUploadImageSize = array.getInt(4, 5242880).toLong()
        val imageOrderMode = ImageOrderMode.valueOf(array.getString(1) ?: PickerDefaults.defaultMode.value)
        // The values come from the attributes read above; this is the config the setters later
        // copy.
        config = UploadImageViewConfig(maxImageSelection, maxUploadImageSize, source, imageOrderMode)

        // Must follow the last read from the array, because a recycled TypedArray must not be used
        // again.
        array.recycle()

        // Each lambda reads viewController when it is called. Clicks that arrive before a
        // controller is set are dropped by the safe call, and the count provider reads config
        // every time, so setMaxImageSelection takes effect without rebuilding the adapter.
        uploadImageAdapter = ImageAdapter(
                onAddClick = { view -> viewController?.onAddClicked(view) },
                onItemClick = { _, _ -> viewController },
                onItemImageClick = { _, _, index -> viewController?.removeImage(index) },
                maxItemCountProvider = { config.maxImageSelection }
        )
        binding.uploadImagesList.apply {
            adapter = uploadImageAdapter
            layoutManager = getFlexLayoutManager()
            addItemDecoration(getFlexItemDecoration())
            // Without an item animator, list updates appear at once instead of with RecyclerView's
            // default change animations.
            itemAnimator = null
        }
        val initialUiTextModel = UploadImageViewUiTextModel(title, subtitle, tip, errorMessage)
        // The pick-or-capture dialog texts come from string resources, not from XML attributes.
        val initialDialogData = PickOrCaptureImageDialogData(
            StringsHelper.getString(R.string.upload_image_view_text_4),
            StringsHelper.getString(R.string.upload_image_view_text),
            StringsHelper.getString(R.string.upload_image_view_text_3),
            StringsHelper.getString(R.string.upload_image_view_text_2)
        )
        val viewModel = DefaultUploadImageViewModel(initialUiTextModel, uploadedImages, initialDialogData)
        // From here on, the adapter callbacks and the restore path have a controller to call.
        setViewController(this@UploadImageView, UploadImageController<UploadImageViewModel>(viewModel))

        // Click on the upload area
        binding.uploadLayout.setOnClickListener(UploadClickListener(this@UploadImageView))
    }

    /**
     * Only the current state is used. Each update rebinds every text and the whole image list.
     */
    override fun onStateChanged(previousViewState: UploadImageViewState, current: UploadImageViewState) {

        bindText(binding.captionText, current.title)
        bindText(binding.descriptionText, current.subtitle)
        bindText(binding.tipText, current.tip)
        // Set directly rather than through bindText, so this view stays visible even when its text
        // is blank.
        binding.addImageActionView.resolvedText = current.addImageActionText
        bindText(binding.errorMessageText, current.errorMessage)


        // Exactly one of the list and the upload area is visible: the list when there is at least
        // one image, the empty upload area otherwise.
        with(current.uploadedImages) {
            if (isNotEmpty()) {
                binding.uploadImagesList.isVisible = true
                binding.uploadLayout.isVisible = false
            } else {
                binding.uploadImagesList.isVisible = false
                binding.uploadLayout.isVisible = true
            }
            // The list is submitted together with an UploadLayoutRunnable built from this view and
            // the same state.
            uploadImageAdapter.submitList(this, UploadLayoutRunnable(this@UploadImageView, current))
        }
    }

    /**
     * Carries out an accessibility command of the controller: SetFocusOnAddImageContainer moves the
     * screen reader to the upload area, as the list runnable does for an image.
     */
    fun sendAccessibilityCommand(event: UploadImageViewEvent) {
        // Every other event type is ignored here.
        if (event is UploadImageViewEvent.SetFocusOnAddImageContainer) {
            binding.uploadLayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            // The focus moves first, then a selection event is sent from the same view.
            binding.uploadLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    /**
     * Carries only the selected Uri as a string, next to the superclass state.
     */
    internal class UploadImageSavedState : AbsSavedState {
        var selectedRawUri: String? = null

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads in the same order writeToParcel writes: the superclass state first, then the
         * string.
         */
        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            selectedRawUri = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(selectedRawUri)
        }

        /**
         * Its loader-aware overload lets AbsSavedState restore the nested superclass state with
         * the caller's class loader.
         */
        class SavedStateCreator : Parcelable.ClassLoaderCreator<UploadImageSavedState> {
            override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): UploadImageSavedState {
                return UploadImageSavedState(parcel, loader)
            }

            /**
             * Without a loader, null is passed on to the parcel constructor.
             */
            override fun createFromParcel(parcel: Parcel): UploadImageSavedState {
                return UploadImageSavedState(parcel, null)
            }

            override fun newArray(size: Int): Array<UploadImageSavedState?> {
                return arrayOfNulls(size)
            }
        }


        companion object {
            @Suppress("DEPRECATION")
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        // Only this view's own state is unwrapped. Any other Parcelable goes to the superclass
        // unchanged.
        if (state is UploadImageSavedState) {
            super.onRestoreInstanceState(state.superState)
            // A missing string reaches the controller as setUri(null).
            viewController?.setUri(state.selectedRawUri?.let { Uri.parse(it) })
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        // The superclass may return null, and AbsSavedState takes a non-null state, so EMPTY_STATE
        // stands in.
        return UploadImageSavedState(super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE).apply {
            selectedRawUri = viewController?.getUri()?.toString()
        }
    }

    /**
     * Forwarded to the state holder, like the other view-component members.
     */
    override fun setFollowWindowFocus(followWindowFocus: Boolean) = viewDelegate.setFollowWindowFocus(followWindowFocus)

    /**
     * Unlike the XML attribute, this value is not clamped to 1..5.
     */
    fun setMaxImageSelection(maxSelection: Int) {
        config = config.copy(maxImageSelection = maxSelection)

    }
    /**
     * Replaces only the byte limit in a copy of the config.
     */
    fun setMaxImageSize(maxSizeBytes: Long) {
        config = config.copy(maxUploadImageSize = maxSizeBytes)
    }

    /**
     * Items flow in rows, wrapping to a new line when a row is full, and pack toward the start of
     * each row.
     */
    private fun getFlexLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            // Only reassign and request a layout when the value actually changes.
            if (justifyContent != JustifyContent.FLEX_START) {
                justifyContent = JustifyContent.FLEX_START
                requestLayout()
            }
        }
    }

    /**
     * The drawable is only a spacer of spacing_xxs by spacing_xxs. BOTH puts that gap between
     * items horizontally and between rows vertically.
     */
    private fun getFlexItemDecoration(): FlexboxItemDecoration {
        return FlexboxItemDecoration(context).apply {
            setDrawable(
                GradientDrawable().apply {
                    setSize(
                        resources.getDimensionPixelSize(R.dimen.spacing_xxs),
                        resources.getDimensionPixelSize(R.dimen.spacing_xxs)
                    )
                }
            )
            setOrientation(FlexboxItemDecoration.BOTH)
        }
    }

    /**
     * Swaps only the selection mode in a copy of the config.
     */
    fun setImageSelectionMode(source: ImageSelectionMode) {
        config = config.copy(imageSelectionMode = source)
    }

    /**
     * Swaps only the order mode in a copy of the config.
     */
    fun setImageOrderMode(mode: ImageOrderMode) {
        config = config.copy(imageOrderMode = mode)
    }
}
