package living.design.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder

/**
 * View that can be used as an item in a list of items.
 *
 * It can hold a leading element (e.g. checkbox, icon etc.), a title text,
 * optional content text and an optional trailing element (e.g. icon, `>`, ...).
 */
class ListItem @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Children 0 to 3 come from the inflated layout; index 4 is the leading view and 5 the
	 * trailing one.
	 */
	private val leadingPlaceholder: Placeholder
	private val trailingPlaceholder: Placeholder
	private val titleView: TextView
	private val contentView: TextView
	private val onlyTrailing: Boolean

	private var leadingContent: View? = null
	private var trailingContent: View? = null

	var leadingView: View
		set(value) {
			// Passing index 4 makes onViewAdded route this view to the leading placeholder, or to
			// the trailing one when onlyTrailing is set.
			addView(value, 4)
		}
		get() = getChildAt(4)

	var trailingView: View
		set(value) {
			// Index 5 always goes to the trailing placeholder.
			addView(value, 5)
		}
		get() = getChildAt(5)

	init {
		inflate(context, R.layout.layout_themed_list_item, this)
		leadingPlaceholder = requireViewById(R.id.various_list_item_leading_icon_placeholder)
		trailingPlaceholder = requireViewById(R.id.various_list_item_trailing_icon_placeholder)
		titleView = requireViewById(R.id.various_list_item_title_view)
		contentView = requireViewById(R.id.various_list_item_content_view)

		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListItem, defStyleAttr, 0)
		try {
			setTitleText(typedArray.getString(R.styleable.ListItem_layout_title))
			setContentText(typedArray.getString(R.styleable.ListItem_layout_content))
			onlyTrailing = typedArray.getBoolean(R.styleable.ListItem_layout_onlyTrailing, false)
			isClickable = typedArray.getBoolean(R.styleable.ListItem_layout_clickable, true)
		} finally {
			typedArray.recycle()
		}

		// Use the selectable background of the theme
		val platuiBackgroundSelectableTheme = TypedValue()
		context.theme.resolveAttribute(R.attr.platui_background_selectable, platuiBackgroundSelectableTheme, true)
		setBackgroundResource(platuiBackgroundSelectableTheme.resourceId)
		val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.space_4x)
		setPadding(0, verticalPadding, 0, verticalPadding)
	}

	/**
	 * The check runs after the view was added, so a rejected view is already a child when the
	 * exception is thrown; -1 appends.
	 */
	override fun addView(view: View, index: Int, params: ViewGroup.LayoutParams) {
		super.addView(view, index, params)

		// Only allow leading and trailing view
		require(index == -1 || index == 4 || index == 5) {
			"Adding a view at index $index is not allowed"
		}
	}

	/**
	 * Has no effect if no leading view was added yet.
	 */
	fun setLeadingOnClickListener(primaryClickListener: View.OnClickListener?) {
		leadingContent?.let { view -> view.setOnClickListener(primaryClickListener) }
		// Make sure that the background area uses the correct bounds.
		post(::invalidateOutline)
	}

	fun setTrailingActionOnClickListener(secondaryClickListener: View.OnClickListener?) {
		trailingContent?.let { view -> view.setOnClickListener(secondaryClickListener) }
		// Make sure that the background area uses the correct bounds.
		post(::invalidateOutline)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()

		// Ensures that any changes done in the constructor are properly propagated.
		post(::invalidateOutline)
	}

	override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
		super.onInitializeAccessibilityNodeInfo(info)

		// Take over the checkable state of the leading view, otherwise of the trailing view.
		leadingContent?.let { view ->
			val node = view.createAccessibilityNodeInfo()
			// When a leading view exists, its state wins and the trailing view is not consulted.
			info?.apply {
				isCheckable = node.isCheckable
				isChecked = node.isChecked
				isContextClickable = node.isContextClickable
			}
		}?.let { return }

		trailingContent?.let { view ->
			val node = view.createAccessibilityNodeInfo()
			info?.run {
				isCheckable = node.isCheckable
				isChecked = node.isChecked
				isContextClickable = node.isContextClickable
			}
		}
	}

	override fun onViewAdded(child: View) {
		super.onViewAdded(child)

		val index = indexOfChild(child)
		// With the four inflated children, this allows at most one leading and one trailing view.
		require(index <= 5) {
			"Adding more views than one leading and one trailing " +
					"view is not allowed"
		}
		// In onlyTrailing mode the single extra child at index 4 is the trailing view.
		require(!onlyTrailing || index <= 4) {
			"Adding more views than one trailing view is not allowed " +
					"when 'onlyTrailing=true'"
		}

		val targetPlaceholder: Placeholder?
		when (index) {
			4 -> {
				// The placeholder finds its content by id, so a view without an id cannot be
				// placed.
				if (child.id == View.NO_ID) {
					throw IllegalArgumentException(
						"Leading and trailing view must have an identifier"
					)
				}
				if (onlyTrailing) {
					targetPlaceholder = trailingPlaceholder
					trailingContent = child
				} else {
					targetPlaceholder = leadingPlaceholder
					leadingContent = child
				}
			}
			5 -> {
				if (child.id == View.NO_ID) {
					throw IllegalArgumentException(
						"Trailing view must have an identifier"
					)
				}
				targetPlaceholder = trailingPlaceholder
				trailingContent = child
			}
			else -> targetPlaceholder = null
		}

		// Other indexes are the inflated children and get no placeholder.
		targetPlaceholder?.setContentId(child.id)

		// Ensures that any changes done by appending views are properly propagated.
		post(::invalidateOutline)
	}

	override fun onViewRemoved(view: View) {
		super.onViewRemoved(view)

		// Clears the placeholder so it no longer refers to a removed view.
		if (leadingContent == view) {
			leadingPlaceholder.setContentId(View.NO_ID)
			leadingContent = null
		}
		if (trailingContent == view) {
			trailingPlaceholder.setContentId(View.NO_ID)
			trailingContent = null
		}

		// Ensures that any changes done by removing views are properly propagated.
		post(::invalidateOutline)
	}

	/**
	 * A click is forwarded to the leading view first, then the trailing one; the item handles it
	 * only when neither does.
	 */
	override fun performClick(): Boolean {
		return leadingContent?.performClick() == true || trailingContent?.performClick() == true ||
				super.performClick()
	}

	fun setTitleText(title: CharSequence?) {
		titleView.text = title
		// Prevent space from being taken up by an empty view
		titleView.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
	}

	fun setContentText(content: CharSequence?) {
		contentView.text = content
		// Prevent space from being taken up by an empty view
		contentView.visibility = if (content.isNullOrBlank()) View.GONE else View.VISIBLE
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
