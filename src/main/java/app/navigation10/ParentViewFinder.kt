package app.navigation10

import android.view.View

// Steps from a view to its parent view, or null once the parent is not a view.
public data object ParentViewFinder : Function1<View, View?> {
    /**
     * At the root, the parent is a ViewParent that is not a View, giving null.
     */
    override fun invoke(view: View): View? = view.parent as? View
}
