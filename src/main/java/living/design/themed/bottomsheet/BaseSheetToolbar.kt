/*
 * FrameLayout that inflates a sheet toolbar layout into itself, binds a close IconButton and a
 * title TextView, and applies the theme's large spacing as padding on every side. The binding is
 * lazy but first read in init, so inflation and view lookup happen during construction and a
 * missing child makes construction fail. Title writes update text, visibility and accessibility
 * title together, then call onTitleChange; the close button forwards to a CloseClickListener built
 * with this toolbar.
 */
package living.design.themed.bottomsheet

import accessibility.AccessibilityHelper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import databinding.ToolbarBinding
import living.design.themed.IconButton
import views.ViewLookup
import theme.ThemeResources
import view.BaseSheetAccessibilityDelegate
import view.CloseClickListener

class BaseSheetToolbar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val accessibilityDelegate = BaseSheetAccessibilityDelegate()

    // Inflates the toolbar layout into this view and binds its required children.
    internal val binding: ToolbarBinding by lazy {
        // With this as root the layout's children are attached directly to the toolbar, which the
        // lookups below search.
        LayoutInflater.from(context).inflate(R.layout.living_design_toolbar_base_sheet, this)
        var missingId = R.id.icon_button_2
        val closeButton = ViewLookup.findChildViewById(missingId, this) as IconButton?
        if (closeButton != null) {
            missingId = 2131365374
            val titleView = ViewLookup.findChildViewById(missingId, this) as TextView?
            if (titleView != null) {
                return@lazy ToolbarBinding(this, closeButton, titleView)
            }
        }
        // missingId still holds whichever lookup failed, so the message names that view; Kotlin
        // lazy retries the initializer on the next access after a throw.
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    internal var onTitleChange: ((BaseSheetToolbar) -> Unit)? = null

    @get:JvmName("getTitle")
    @set:JvmName("setTitle")
    var title: CharSequence?
        get() = binding.titleView.text
        set(title) {
            binding.titleView.text = title
            // INVISIBLE rather than GONE keeps the title's space reserved when it is cleared.
            binding.titleView.visibility = if (title != null) VISIBLE else INVISIBLE

            accessibilityTitle = title
            onTitleChange?.invoke(this)
        }

    var closeClickListener: OnClickListener? = null
        get() = field
        set(listener) {
            field = listener
        }

    var accessibilityTitle: CharSequence?
        get() = AccessibilityHelper.getAccessibilityTitle(binding.titleView)
        set(title) {
            AccessibilityHelper.setAccessibilityTitle(binding.titleView, title)
        }

    fun setAccessibilityHeadingTitle(isHeading: Boolean = true) {
        AccessibilityHelper.setHeading(binding.titleView, isHeading)
    }

    fun setOnCloseListener(listener: OnClickListener?) {
        closeClickListener = listener
    }

    init {
        binding.closeButton.setOnClickListener(CloseClickListener(this))

        val padding: Int =
            ThemeResources.getDimensionPixelSize(
                context.theme,
                R.attr.livingDesignSpacingLarge
            )
        setPadding(padding, padding, padding, padding)
    }
}
