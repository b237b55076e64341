package sheets

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.android.components.container.bottomsheet.BaseSheetToolbar
import glass.platform.sdk.databinding.PlatformSdkBottomSheetDialogFragmentBinding

/** Margin above the sheet's toolbar when the config asks for one. */
private const val TOOLBAR_MARGIN_DP = 16f

/**
 * Lays out a bottom sheet host from its config: the toolbar's top margin and heading flag, and
 * the content height. A [living.design.bottomsheet.HeightConfig] with a ratio gives the sheet
 * that share of the screen height, the toolbar's part included, so the content gets the rest;
 * WRAP leaves the content at its own height. Called again whenever the toolbar's size may change.
 */
fun applyLayout(
    fragment: Fragment,
    binding: PlatformSdkBottomSheetDialogFragmentBinding,
    config: BottomSheetConfig,
    toolbar: BaseSheetToolbar?,
) {
    val metrics = fragment.resources.displayMetrics
    var toolbarHeight = 0
    toolbar?.let {
        it.setAccessibilityHeadingTitle(config.isTitleAccessibilityHeading)
        val margin =
            if (config.shouldApplyToolbarMargin) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TOOLBAR_MARGIN_DP, metrics).toInt()
            } else {
                0
            }
        (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.topMargin = margin
            it.layoutParams = params
        }
        it.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        toolbarHeight = it.measuredHeight + margin
    }
    val content = binding.contentContainer
    val params = content.layoutParams ?: return
    val ratio = config.sheetHeight.heightRatio
    params.height =
        if (ratio > 0.0) {
            ((metrics.heightPixels * ratio).toInt() - toolbarHeight).coerceAtLeast(0)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    content.layoutParams = params
}
