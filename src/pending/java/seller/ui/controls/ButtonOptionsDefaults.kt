package seller.ui.controls

import android.view.View

/**
 * Builds [ButtonOptions] with named, defaulted arguments, as Kotlin callers write it; every option
 * left out takes the default of ButtonOptions' no-argument form, and a missing click handler the
 * default one.
 */
fun ButtonOptions(
    label: String? = null,
    isCollapsible: Boolean = false,
    isSelected: Boolean = false,
    isDismissible: Boolean = false,
    isEnabledOption: Boolean = false,
    subtitle: String? = null,
    onClick: ((View) -> Unit)? = null,
): ButtonOptions = ButtonOptions(label, isCollapsible, isSelected, isDismissible, isEnabledOption, subtitle, onClick)
