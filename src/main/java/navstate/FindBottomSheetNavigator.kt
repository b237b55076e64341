package navstate

import androidx.fragment.app.Fragment
import app.ui2.BottomSheetNavigator

/** Whether this fragment navigates within a bottom sheet's own nav host. */
fun Fragment.findBottomSheetNavigator(): Boolean = BottomSheetNavigator.isInBottomSheet(this)
