package app.bottomsheet

import androidx.fragment.app.Fragment
import glass.platform.android.components.container.bottomsheet.BaseSheetToolbar

// The Kotlin extension forms of BottomSheetUtils: each acts on the toolbar of the sheet that is the
// fragment or holds it, and does nothing outside a sheet.

fun Fragment.getToolbar(): BaseSheetToolbar? = BottomSheetUtils.getToolbar(this)

fun Fragment.setNavVisible(visible: Boolean) = BottomSheetUtils.setNavVisible(this, visible)

fun Fragment.setCloseButtonVisible(visible: Boolean) = BottomSheetUtils.setCloseButtonVisible(this, visible)

/** The back button is the toolbar's navigation icon, so this is [setNavVisible]. */
fun Fragment.setBackButtonVisible(visible: Boolean) = BottomSheetUtils.setNavVisible(this, visible)

fun Fragment.setToolbarTitle(title: CharSequence?) = BottomSheetUtils.setToolbarTitle(this, title)
