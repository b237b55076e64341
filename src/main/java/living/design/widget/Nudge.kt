/*
 * Builds a dismissible message card from an inflated layout: the constructor looks up the icon,
 * title, body, action and close views, then applies the Nudge styled attributes through the same
 * setters callers use afterwards. Each setter writes one child view and also decides that child's
 * visibility. Passing null, blank text, a zero resource or a null listener sets that part to GONE,
 * which removes it from the layout. The Kotlin properties and the deprecated set*Text methods do
 * the same work for the three text parts.
 */
package living.design.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

/**
 * Children are found once in init and held for the view's lifetime, and tests read them directly
 * through the internal fields.
 */
class Nudge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

        @VisibleForTesting
        internal val iconView: ImageView
        @VisibleForTesting
        internal val titleView: TextView
        @VisibleForTesting
        internal val contentView: TextView
        @VisibleForTesting
        internal val actionBtn: Button
        @VisibleForTesting
        internal val closeBtn: ImageButton

        init {
            // Inflation must come before the lookups, and each !! makes construction throw if the
            // layout lacks one of these ids.
            inflate(context, R.layout.component_nudge, this)

            // Looked up but not kept
            findViewById<View>(R.id.headerLayout)
            iconView = findViewById<ImageView>(R.id.iconView)!!
            titleView = findViewById<TextView>(R.id.titleView)!!
            contentView = findViewById<TextView>(R.id.contentView)!!
            actionBtn = findViewById<Button>(R.id.actionBtn)!!
            closeBtn = findViewById<ImageButton>(R.id.closeBtn)!!

            // defStyleAttr lets a theme supply default values, and attributes set directly in XML
            // override them.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.Nudge,
                defStyleAttr,
                0
            )
            try {
                // Calling recycle in finally returns the TypedArray to the system pool even if one
                // of the setters throws.
                setStyle(typedArray)
            } finally {
                typedArray.recycle()
            }
        }

        private fun setStyle(typedArray: TypedArray?) {
            // getString returns null for an absent attribute, so an unset title, content or action
            // leaves that view hidden.
            typedArray?.run {
                // A missing icon yields 0, which hides the icon view.
                setIconResource(getResourceId(R.styleable.Nudge_nudgeIcon, 0))
                title = getString(R.styleable.Nudge_nudgeTitle)
                content = getString(R.styleable.Nudge_nudgeContent)
                action = getString(R.styleable.Nudge_nudgeAction)
            }
            // The outline background is applied whether or not any attributes were given.
            background = ContextCompat.getDrawable(context, R.drawable.outline)
        }

        /** Sets the main action button's text. Hides the button if text is null or blank. */
        var action: CharSequence?
            get() = actionBtn.text
            set(action) {
                actionBtn.run {
                    text = action
                    // For example, text of two spaces is blank, so the button is set to GONE even
                    // though the text is stored, and GONE also frees its space in the
                    // ConstraintLayout.
                    visibility = if (!action.isNullOrBlank()) VISIBLE else GONE
                }
            }

        /**
         * Passing null clears the listener, but unlike setOnCloseListener it does not change the
         * button's visibility, which follows the action text alone.
         */
        fun setActionListener(listener: OnClickListener?) {
            actionBtn.setOnClickListener(listener)
        }

        @Deprecated("Use property setter instead", replaceWith = ReplaceWith("action"))
        fun setActionText(actionText: CharSequence?) {
            actionBtn.run {
                text = actionText
                visibility = if (!actionText.isNullOrBlank()) VISIBLE else GONE
            }
        }

        /** Sets the body text. Hides the view if text is null or blank. */
        var content: CharSequence?
            get() = contentView.text
            set(content) {
                contentView.run {
                    text = content
                    visibility = if (!content.isNullOrBlank()) VISIBLE else GONE
                }
            }

        @Deprecated("Use property setter instead", replaceWith = ReplaceWith("content"))
        fun setContentText(text: CharSequence?) = contentView.run {
            setText(text)
            visibility = if (!text.isNullOrBlank()) VISIBLE else GONE
        }

        fun setIconDrawable(drawable: Drawable?) {
            iconView.run {
                setImageDrawable(drawable)
                // Visibility depends only on the drawable being non-null, so an empty but non-null
                // drawable still shows the view.
                visibility = if (drawable != null) VISIBLE else GONE
            }
        }

        fun setIconResource(@DrawableRes iconRes: Int) {
            iconView.run {
                setImageResource(iconRes)
                // Visibility checks only for 0, so any nonzero id makes the view visible.
                visibility = if (iconRes != 0) VISIBLE else GONE
            }

        }

        fun setOnCloseListener(listener: OnClickListener?) {
            closeBtn.run {
                setOnClickListener(listener)
                // The close button is shown only when there is a listener to handle the click, so
                // passing null both clears the handler and hides the button.
                visibility = if (listener != null) VISIBLE else GONE
            }
        }

        /** Sets the title text. Hides the view if text is null or blank. */
        var title: CharSequence?
            get() = titleView.text
            set(title) {
                titleView.run {
                    text = title
                    visibility = if (!title.isNullOrBlank()) VISIBLE else GONE
                }
            }

        @Deprecated("Use property setter instead", replaceWith = ReplaceWith("title"))
        fun setTitleText(text: CharSequence?) = titleView.run {
            setText(text)
            visibility = if (!text.isNullOrBlank()) VISIBLE else GONE
        }
    }
