package app.navigation10

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.R
import java.lang.ref.WeakReference

// Reads the NavController kept in a view's tag, directly or through a WeakReference.
public data object NavControllerTagFinder : Function1<View, NavController?> {
    /**
     * A cleared weak reference or any other tag type gives null; a weak reference holding a
     * non-NavController throws ClassCastException.
     */
    override fun invoke(view: View): NavController? = when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
        is WeakReference<*> -> tag.get() as NavController?
        is NavController -> tag
        else -> null
    }
}
