package viewutil

import android.util.Property
import android.view.View

/**
 * A view translation axis that an animator can move.
 */
enum class TranslationProperty(@JvmField val property: Property<View, Float>) {
    TRANSLATION_X(View.TRANSLATION_X),
    TRANSLATION_Y(View.TRANSLATION_Y),
}
