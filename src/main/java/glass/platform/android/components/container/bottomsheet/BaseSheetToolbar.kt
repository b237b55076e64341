/*
 * Inflates a toolbar layout into this frame and exposes its title text and two icon views. Each
 * icon click goes first to a LifecycleBinder through emit and then to an optional plain click
 * listener, so both routes get the same clicked view. Title updates keep the text, the title
 * view's visibility, its accessibility pane title and the internal onTitleChange callback in step.
 */
package glass.platform.android.components.container.bottomsheet

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ui.bottomsheet.LifecycleBinder

class BaseSheetToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Click channels fed by the icon handlers set up in init; they are internal, so only this
     * module reaches them.
     */
    @JvmField internal val navEvents = LifecycleBinder()
    @JvmField internal val closeEvents = LifecycleBinder()

    val titleView: TextView
    val navIconView: ImageView
    val closeIconView: ImageView
    /**
     * Also written by setOnNavigationListener and setOnCloseListener; the property and the setter
     * change the same field.
     */
    var navClickListener: View.OnClickListener? = null
    var closeClickListener: View.OnClickListener? = null
    /**
     * Called last in setTitle, after text, visibility and pane title are updated, so it reads the
     * new state.
     */
    internal var onTitleChange: ((BaseSheetToolbar) -> Unit)? = null

    init {
        View.inflate(getContext(), R.layout.layout_base_sheet_toolbar, this)
        titleView = requireViewById(R.id.base_toolbar_text)
        navIconView = requireViewById<ImageView>(R.id.base_toolbar_navigation_image).apply {
            setOnClickListener { view ->
                navEvents.updateListeners { it.emit(view) }
                navClickListener?.onClick(view)
            }
        }
        closeIconView = requireViewById<ImageView>(R.id.base_toolbar_close_image).apply {
            setOnClickListener { view ->
                closeEvents.updateListeners { it.emit(view) }
                closeClickListener?.onClick(view)
            }
        }
    }

    /** @param isHeading Defaults to true. */
    fun setAccessibilityHeadingTitle(isHeading: Boolean = true) {
        // ViewCompat is not shown; the call passes the title view and the flag through unchanged.
        ViewCompat.setAccessibilityHeading(titleView, isHeading)
    }

    fun setAccessibilityTitle(title: CharSequence?) {
        ViewCompat.setAccessibilityPaneTitle(titleView, title)
    }

    fun setCloseVisibility(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        closeIconView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setNavVisibility(visible: Boolean) {
        navIconView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setOnCloseListener(listener: View.OnClickListener?) {
        closeClickListener = listener
    }

    fun setOnNavigationListener(listener: View.OnClickListener?) {
        navClickListener = listener
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        // Only null hides the title: an empty string leaves the view visible with no text.
        titleView.visibility = if (title != null) View.VISIBLE else View.INVISIBLE
        setAccessibilityTitle(title)
        onTitleChange?.invoke(this)
    }
}
