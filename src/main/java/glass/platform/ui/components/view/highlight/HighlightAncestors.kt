package glass.platform.ui.components.view.highlight

import android.view.View
import kotlin.reflect.KClass

/** This view, or its nearest ancestor, of the given type; null when there is none. */
fun <T : View> View.findAncestor(type: KClass<T>): T? = HighlightViewsKt.findAncestor(this, type)

/** This view, or its nearest ancestor, of type [T]; null when there is none. */
inline fun <reified T : View> View.findAncestorOfType(): T? = findAncestor(T::class)
