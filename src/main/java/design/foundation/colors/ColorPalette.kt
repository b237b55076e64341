package design.foundation.colors

import com.miroro.android.seller.R
import design.foundation.utils.color.ThemedColor
import design.foundation.utils.color.ThemedColorImpl

/**
 * Fixed colours of the default look, which no theme changes, beside the themed ones of ColorTokens.
 */
object ColorPalette {
    /** The brand blue behind the app bar and the status bar of the default look. */
    val primaryBackground = ThemedColorDelegate(0, R.color.colorCDSBluePrimary)

    /** Plain white, black and the light grey of the home dashboard's sales graph. */
    val white = ThemedColorDelegate(0, R.color.white)
    val black = ThemedColorDelegate(0, R.color.black)
    val gray100 = ThemedColorDelegate(0, R.color.gray100)

    /** The mid grey of the sales graph's grid lines. */
    val gray160: ThemedColor = ThemedColorImpl(0, R.color.gray160)

    /** Body text near-black, and the white of text on dark fills. */
    val black2: ThemedColor = ThemedColorImpl(0, R.color.colorTextPrimary)
    val white2: ThemedColor = ThemedColorImpl(0, R.color.white)

    /** Links and link-like labels (the pro seller badge). */
    val linkColor: ThemedColor = ThemedColorImpl(0, R.color.textActive)

    /** Plain icons beside text. */
    val iconTint: ThemedColor = ThemedColorImpl(0, R.color.colorTextPrimary)

    /** The brand blue of loading spinners. */
    val spinnerColor: ThemedColor = ThemedColorImpl(0, R.color.colorCDSBluePrimary)

    /** A count of zero (nothing left to sell), in the error red. */
    val zeroColor: ThemedColor = ThemedColorImpl(0, R.color.red)

    /** The stepper's remove option, in the error red. */
    val removeText: ThemedColor = ThemedColorImpl(0, R.color.red)

    /** Text of an empty or inactive field, in the secondary grey. */
    val grayText: ThemedColor = ThemedColorImpl(0, R.color.textSecondary)

    /** The fill of a highlighted row (the comparison chart's differing values). */
    val highlightColor: ThemedColor = ThemedColorImpl(0, R.color.ld_highlight_background)

    /** The sales graph's axis labels, in the grid's grey. */
    fun axisTextColor(): ThemedColor = gray160

    /** The navigation bar of the default look. */
    fun defaultNavigationBar() = ThemedColorDelegate(0, R.color.black)

    /** The navigation bar of a themed look: the theme's bottom navigation fill. */
    fun themedNavigationBar(): ThemedColorDelegate = ColorTokens.navigationBottomFill
}
