/*
 * Material toolbar that colors itself from navigation-top tokens and gives unnamed children an id
 * for their role. Colors are set in applyThemeColors, which runs at construction and on attach
 * after the passed theme is copied into the view's own. Role ids come from assignChildIds, rerun
 * after each child addition and after every setter for title, subtitle, collapse icon or a content
 * description, since children are matched against those values.
 */
package glass.platform.android.components.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import design.foundation.colors.ColorTokens
import com.google.android.material.appbar.MaterialToolbar
import logging.Logger2 as LogTag
import logging.LogTagged
import logging.Logger3 as Logger
import app.api2.Attachable
import app.api2.Attacher
import theming.wrapWithProvider
import viewutil.findActivity

open class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : MaterialToolbar(context.wrapWithProvider(), attrs, defStyleAttr), Attacher, LogTagged by LogTag("Toolbar") {

    init {
        applyThemeColors()
    }

    fun applyThemeColors() {
        setBackgroundColor(ColorTokens.navigationTopFill.resolveColor(context))
        setNavigationIconTint(ColorTokens.navigationTopIconOnFill.resolveColor(context))
        setTitleTextColor(ColorTokens.navigationTopTextOnFill.resolveColor(context))
        setSubtitleTextColor(ColorTokens.navigationTopTextOnFill.resolveColor(context))
        // findActivity may give null, and then no menu is touched; otherwise the activity's
        // options menu is invalidated so it is rebuilt.
        context.findActivity()?.invalidateOptionsMenu()
        children.filterIsInstance<Attachable>().forEach { it.attach(context) }
    }

    /** Picks the id that matches the role of a toolbar child, or [View.NO_ID] if none does. */
    private fun getSystemIdForAttribute(attrView: View): Int {
        // Branch order decides ties: with title and subtitle both "Inbox", both text views match
        // the first branch and get window_title. Blank text or a missing drawable never matches,
        // so empty views fall through to NO_ID.
        return when {
            attrView is AppCompatTextView && !attrView.text.isNullOrBlank() && attrView.text == title -> R.id.window_title
            attrView is AppCompatTextView && !attrView.text.isNullOrBlank() && attrView.text == subtitle -> R.id.window_subtitle
            attrView is AppCompatImageButton && attrView.drawable != null && collapseIcon == attrView.drawable -> R.id.up
            attrView is AppCompatImageButton && !attrView.contentDescription.isNullOrBlank() && attrView.contentDescription == navigationContentDescription -> R.id.navigation_bar_item_small_label_view_container
            attrView is ActionMenuView -> R.id.menu_view

            else -> View.NO_ID
        }
    }

    // Gives children that have no id yet an id for their role in the toolbar.
    fun assignChildIds() {
        // A child matching no role is set to NO_ID again and stays eligible on the next call; a
        // child given a role id keeps it from then on.
        children.filter { it.id == View.NO_ID }.forEach { it.id = getSystemIdForAttribute(it) }
    }

    override fun attach(context: Context) {
        Logger.log(TAG, "applyTheme")
        // The passed theme is copied into this view's own before recoloring, because
        // applyThemeColors resolves tokens from this.context.
        this.context.theme.setTo(context.theme)
        applyThemeColors()
    }

    /**
     * Final, and the other ViewGroup addView overloads lead here, so every added child triggers id
     * assignment once super has added it.
     */
    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        assignChildIds()
    }

    override fun setCollapseContentDescription(description: CharSequence?) {
        super.setCollapseContentDescription(description)
        assignChildIds()
    }

    override fun setCollapseIcon(icon: Drawable?) {
        super.setCollapseIcon(icon)
        assignChildIds()
    }

    override fun setNavigationContentDescription(description: CharSequence?) {
        super.setNavigationContentDescription(description)
        assignChildIds()
    }

    override fun setSubtitle(subtitle: CharSequence?) {
        super.setSubtitle(subtitle)
        assignChildIds()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        assignChildIds()
    }
}
