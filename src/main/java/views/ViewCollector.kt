package views

import android.view.View
import android.view.ViewGroup
import com.google.android.material.internal.CheckableImageButton

/** Gathers views of one kind from a view tree. */
object ViewCollector {
    /**
     * Adds to [out] the icon buttons (start, end and error icons of a text input layout) among
     * [root]'s descendants, in layout order.
     */
    @JvmStatic
    fun collectChildren(out: MutableList<View>, root: View) {
        if (root !is ViewGroup) return
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is CheckableImageButton) out.add(child)
            collectChildren(out, child)
        }
    }
}
