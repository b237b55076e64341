package living.design.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Height of an expanded bottom sheet. WRAP sizes the sheet to its content; the others leave
 * (1 - heightRatio) of the screen free above the sheet, except BELOW_APP_BAR, which leaves the
 * theme's action bar height free (see ui.bottomsheet.BottomSheetUtils.computeHeight).
 */
@Parcelize
enum class HeightConfig(val heightRatio: Double) : Parcelable {
    WRAP(0.0),
    SHORT(0.25),
    HALF(0.5),
    TALL(0.75),
    FULL(0.9),
    BELOW_APP_BAR(1.0),
}
