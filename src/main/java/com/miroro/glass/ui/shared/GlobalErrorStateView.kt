package com.miroro.glass.ui.shared

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Full-width error state: an artwork picked by the error type, a title, a message, a primary
 * button and an optional secondary button.
 */
class GlobalErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Kind of error; each gives the artwork that the view shows for it. */
    enum class ErrorType(val value: (Context) -> Drawable) {
        GENERIC(GenericDrawableLambda),
        GENERIC_BANDAID(drawable(R.drawable.ic_network_bandaid)),
        GENERIC_TRAFFICCONE(drawable(R.drawable.ic_generic_traffic_cone)),
        NETWORK(NetworkDrawableLambda),
        NETWORK_BANDAID(drawable(R.drawable.ic_network_bandaid)),
        NETWORK_DEVICE(drawable(R.drawable.ic_network_device)),
        NETWORK_ROUTER(drawable(R.drawable.ic_network_router)),
        NETWORK_SIGN(drawable(R.drawable.ic_network_sign)),
        NETWORK_TOWER(drawable(R.drawable.ic_network_tower)),
        NOT_FOUND(NotFoundDrawableLambda),
        NOT_FOUND_SEARCH(drawable(R.drawable.ic_not_found_search)),
        NOT_FOUND_SEARCH_RESULTS(drawable(R.drawable.ic_not_found_search_results)),
        NOT_FOUND_TV(drawable(R.drawable.ic_not_found_tv)),
        NOT_FOUND_WALKING(drawable(R.drawable.ic_not_found_walking));

        /** Makes the artwork of this type for a context. */
        val drawableFactory: (Context) -> Drawable
            get() = value
    }

    private val imageView = ImageView(context)
    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val primaryButton = Button(context)
    private val secondaryButtonView = Button(context)

    /** Run by the primary button; set through [setOnButtonClickListener]. */
    lateinit var primaryAction: () -> Unit

    /** Run by the secondary button; set through [setOnSecondaryButtonClickListener]. */
    lateinit var secondaryAction: () -> Unit

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        titleView.gravity = Gravity.CENTER
        messageView.gravity = Gravity.CENTER
        secondaryButtonView.visibility = View.GONE
        // The primary button reads the error state's call to action until its caller sets its own word.
        primaryButton.text = context.getString(R.string.glass_ui_global_error_state_button_cta)
        primaryButton.setOnClickListener { if (::primaryAction.isInitialized) primaryAction() }
        secondaryButtonView.setOnClickListener { if (::secondaryAction.isInitialized) secondaryAction() }
        listOf(imageView, titleView, messageView, primaryButton, secondaryButtonView).forEach { addView(it) }
    }

    var type: ErrorType = ErrorType.GENERIC
        set(value) {
            field = value
            setImage(value.drawableFactory(context))
        }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var message: String
        get() = messageView.text.toString()
        set(value) {
            messageView.text = value
        }

    /** Text of the primary button. */
    var button: String
        get() = primaryButton.text.toString()
        set(value) {
            primaryButton.text = value
        }

    /** Text of the secondary button. */
    var secondaryButton: String
        get() = secondaryButtonView.text.toString()
        set(value) {
            secondaryButtonView.text = value
        }

    /** The secondary button shows only while enabled. */
    var isSecondaryButtonEnabled: Boolean
        get() = secondaryButtonView.visibility == View.VISIBLE
        set(value) {
            secondaryButtonView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var onButtonClickListener: () -> Unit
        get() = primaryAction
        @JvmName("assignOnButtonClickListener")
        set(value) {
            primaryAction = value
        }

    fun setOnButtonClickListener(listener: () -> Unit) {
        primaryAction = listener
    }

    fun setOnSecondaryButtonClickListener(listener: () -> Unit) {
        secondaryAction = listener
    }

    /** Like the secondary one, the primary button shows only while enabled: one that can't act is not offered. */
    fun setButtonEnabled(enabled: Boolean) {
        primaryButton.isEnabled = enabled
        primaryButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setImage(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }
}

private fun drawable(@DrawableRes res: Int): (Context) -> Drawable =
    { context -> ContextCompat.getDrawable(context, res)!! }
