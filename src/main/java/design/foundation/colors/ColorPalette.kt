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

    /** The sales graph's axis labels, in the grid's grey. */
    fun axisTextColor(): ThemedColor = gray160

    /** The navigation bar of the default look. */
    fun defaultNavigationBar() = ThemedColorDelegate(0, R.color.black)

    /** The navigation bar of a themed look: the theme's bottom navigation fill. */
    fun themedNavigationBar(): ThemedColorDelegate = ColorTokens.navigationBottomFill
}
