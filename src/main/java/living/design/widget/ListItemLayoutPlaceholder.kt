package living.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Placeholder

/**
 * Placeholder that copies part of the layout constraints of its content view onto itself.
 */
internal class ListItemLayoutPlaceholder @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : Placeholder(context, attrs, defStyleAttr) {
	// Id of the view currently placed in this placeholder.
	@JvmField internal var contentId = -1

	/**
	 * Runs after the base class has resolved this placeholder; the content view is looked up in
	 * the same layout so its params are read as they are now.
	 */
	override fun updatePreLayout(layout: ConstraintLayout) {
		super.updatePreLayout(layout)
		if (contentId == -1) content?.let { contentId = it.id }

		// With contentId -1 or NO_ID, or a view not in this layout, nothing is copied and the
		// placeholder keeps its own params.
		layout.findViewById<View>(contentId)?.run {
			val viewParams = layoutParams as ConstraintLayout.LayoutParams
			val ownParams = this@ListItemLayoutPlaceholder.layoutParams
			val params = if (ownParams is ConstraintLayout.LayoutParams) ownParams else null
			if (params != null) {
				params.topToBottom = viewParams.topToBottom
				params.topToTop = viewParams.topToTop
				params.bottomToBottom = viewParams.bottomToBottom
				params.bottomToTop = viewParams.bottomToTop
				params.verticalBias = viewParams.verticalBias
			}
		}
	}

	/**
	 * The id is kept here as well so the override of updatePreLayout can find the content view.
	 */
	override fun setContentId(id: Int) {
		super.setContentId(id)
		contentId = id
	}
}
