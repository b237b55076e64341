/*
 * Provides a nudge card built on ConstraintLayout that inflates its own layout and exposes its
 * title, body, icon, logo, action button and close button through properties and setters. Most
 * text and image setters also switch the matching child between VISIBLE and GONE, so null, blank
 * text or resource 0 hides that part. Construction inflates and binds the children, tags the
 * action button, then applies any nt_ XML attributes through setStyle. The background is styled
 * separately by setBackground from a color string, an image URL and a border color.
 */
package com.miroro.glass.tempo.shared.component.nudge.ui.view

import spacing.SpacingResolver
import spacing.SpacingToken
import androidx.core.content.ContextCompat
import design.foundation.colors.ColorTokens
import imageloader.load
import colorutils.parseColorOrNull
import colorutils.themeableColorOf
import databinding.NudgeV2Binding
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.tempo.shared.R
import com.miroro.glass.tempo.shared.component.nudge.network.NudgeModuleConfig
import glass.platform.tempo.components.support.ThemeableColor

class NudgeV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Internal aliases so code in this module can reach the private child views.
     */
    internal val nudgeContentContainer get() = contentContainer
    internal val nudgeClose get() = closeButton
    internal val nudgeContent get() = contentView
    internal val nudgeTitle get() = titleView
    /**
     * Replacing the button only changes this reference. Later calls to actionText and
     * setActionListener act on the new button, while binding.nudgeAction still points at the
     * inflated one.
     */
    internal var nudgeAction: Button
        get() = actionButton
        set(value) { actionButton = value }

    val binding: NudgeV2Binding
    private val contentContainer: LinearLayout
    internal val nudgeIcon: ImageView
    private val titleView: TextView
    private val contentView: TextView
    private var actionButton: Button
    private val closeButton: ImageButton

    init {
        // Inflating into this view must come before bind, which looks the children up inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_nudge_v2, this)
        binding = NudgeV2Binding.bind(this)
        contentContainer = binding.nudgeContentContainer
        nudgeIcon = binding.nudgeIcon
        titleView = binding.nudgeTitle
        contentView = binding.nudgeContent
        actionButton = binding.nudgeAction
        closeButton = binding.nudgeClose

        // Every nudge starts with its action button tagged as TERTIARY under
        // tempo_nudge_button_type.
        actionButton.setTag(R.id.tempo_nudge_button_type, NudgeModuleConfig.ButtonType.TERTIARY)

        // Reads the nt_ attributes from XML or the default style; recycle sits in finally so the
        // TypedArray is released even if setStyle throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.NudgeV2, defStyleAttr, 0)
        try {
            setStyle(a)
        } finally {
            a.recycle()
        }
    }

    var content: CharSequence?
        get() = contentView.text
        set(value) {
            contentView.text = value
            // Null or blank text hides the body entirely instead of leaving an empty row.
            contentView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    var contentAlignment: Int
        get() = contentView.gravity
        set(value) {
            contentView.gravity = value
        }

    var actionText: CharSequence?
        get() = actionButton.text
        set(value) {
            actionButton.text = value
            actionButton.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    var contentTextSize: Float?
        get() = contentView.textSize
        set(value) {
            // The setter takes sp, but TextView.getTextSize returns pixels, so writing back a
            // value read from the getter changes the size on screens where sp is not 1:1 with
            // pixels; null leaves the size unchanged.
            if (value != null) contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    var contentTextColor: ThemeableColor?
        get() = themeableColorOf(
            contentView.currentTextColor.toString(),
            ColorTokens.textDefault2)
        set(value) {
            // Null leaves the current color; otherwise the themeable color is resolved against
            // this view's context.
            if (value != null) contentView.setTextColor(value.resolveColor(context))
        }

    var containerAlignment: Int
        get() = contentContainer.gravity
        set(value) {
            contentContainer.gravity = value
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            titleView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
        }

    var titleAlignment: Int
        get() = titleView.gravity
        set(value) {
            titleView.gravity = value
        }

    var titleTextSize: Float?
        get() = titleView.textSize
        set(value) {
            // Same sp-in, pixels-out asymmetry as contentTextSize.
            if (value != null) titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    var titleTextColor: ThemeableColor?
        get() = themeableColorOf(
            titleView.currentTextColor.toString(),
            ColorTokens.textDefault2)
        set(value) {
            if (value != null) titleView.setTextColor(value.resolveColor(context))
        }

    fun setIconResource(@DrawableRes drawableRes: Int) {
        nudgeIcon.setImageResource(drawableRes)
        // Resource 0 means no icon and hides the view.
        nudgeIcon.visibility = if (drawableRes != 0) VISIBLE else GONE
    }

    fun setIconDrawable(icon: Drawable?) {
        nudgeIcon.setImageDrawable(icon)
        nudgeIcon.visibility = if (icon != null) VISIBLE else GONE
    }

    fun setOnCloseListener(listener: View.OnClickListener?) {
        closeButton.setOnClickListener(listener)
        // The close button is shown only while a listener is set, so passing null hides it.
        closeButton.visibility = if (listener != null) VISIBLE else GONE
    }

    internal fun setCloseButtonContentDescription(contentDescription: String?) {
        closeButton.contentDescription = contentDescription
    }

    /**
     * Unlike the close button, the action button's visibility follows actionText, not whether a
     * listener is set.
     */
    fun setActionListener(listener: View.OnClickListener?) {
        actionButton.setOnClickListener(listener)
    }

    fun setLogo(imageSrc: String?, description: String?) {
        val logo = binding.nudgeLogo
        // Null or empty source hides the logo, and its description is left unchanged.
        if (imageSrc.isNullOrEmpty()) {
            logo.visibility = GONE
        } else {
            logo.load(imageSrc)
            logo.contentDescription = description
            logo.visibility = VISIBLE
        }
    }

    /**
     * @param backgroundColor falls back to the default nudge background drawable if this param is null or not parsable as a color
     */
    fun setBackground(imageSrc: String?, backgroundColor: String?, borderColor: ThemeableColor?) {
        // The image layer and the color background are set independently, so both can show at
        // once.
        val backgroundImage = binding.backgroundImage
        if (imageSrc.isNullOrEmpty()) {
            // Clearing the drawable prevents a previously loaded image from staying in the hidden
            // view.
            backgroundImage.setImageDrawable(null)
            backgroundImage.visibility = GONE
        } else {
            backgroundImage.load(imageSrc)
            backgroundImage.visibility = VISIBLE
        }

        // Only a color string that parses is used; a null or unparsable string falls back to the
        // default nudge background drawable.
        if (backgroundColor.parseColorOrNull() != null) {
            setBackground(GradientDrawable().apply {
                setColor(
                    themeableColorOf(
                        backgroundColor,
                        ColorTokens.background2).resolveColor(context))
                // Rounded with the 12dp spacing token, resolved to pixels.
                cornerRadius = SpacingResolver.resolve(context, SpacingToken.Spacing12dp).toFloat()
                borderColor?.let {
                    // A 2-pixel stroke is added only when a border color is given.
                    setStroke(2, it.resolveColor(context)) }
            })
        } else {
            setBackground(
                ContextCompat.getDrawable(context,
                R.drawable.tempo_support_nudge_background))
        }
    }

    /**
     * Null input does nothing. Title and content default to empty text, which hides them, and a
     * missing action text hides the button.
     */
    internal fun setStyle(styledAttributes: TypedArray? = null) {
        styledAttributes?.apply {
            setIconResource(getResourceId(R.styleable.NudgeV2_nt_iconSrc, 0))
            title = getString(R.styleable.NudgeV2_nt_title) ?: ""
            content = getString(R.styleable.NudgeV2_nt_content) ?: ""
            actionText = getString(R.styleable.NudgeV2_nt_actionText)
        }
    }
}
