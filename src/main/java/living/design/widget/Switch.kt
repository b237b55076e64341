package living.design.widget

import android.content.Context
import android.icu.text.MessageFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.snackbar.CheckedChangeListener
import databinding.SwitchBinding
import living.design.R

/**
 * An accessible, interactive component that represents one of two mutually exclusive states.
 *
 * The user can toggle the Switch by clicking its icon or its label text.
 */
class Switch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Inflates the layout and attaches it to this view, so switchView and label are children of
     * this layout.
     */
    private val binding = SwitchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The label text of this Switch
     */
    var label: String?
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
            // A null or blank label is hidden (GONE) so it takes no space, but the content
            // description is still rebuilt with it.
            binding.label.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            updateContentDescription()
        }
    /**
     * Sets the label content to text referenced by the provided resource ID
     */
    fun setLabel(@StringRes stringResId: Int) {
        label = resources.getString(stringResId)
    }

    /**
     * Updates the "friendly" content description for the switch.
     */
    private fun updateContentDescription() {
        // The announced state follows switchView, so call this again after every checked change.
        val stateResId =
            if (isChecked) R.string.LD_switch_toggle_on else R.string.LD_switch_toggle_off
        val args = mapOf(
            "label" to (label ?: ""),
            "state" to resources.getString(stateResId)
        )
        val format = resources.getString(R.string.LD_switch)
        // Named arguments: the format string must use {label} and {state}. A null label is passed
        // as an empty string.
        contentDescription = MessageFormat.format(format, args)
    }

    /**
     * Checked and enabled state live on switchView, not on this layout's own View state.
     */
    override fun isChecked() = binding.switchView.isChecked
    override fun isEnabled() = binding.switchView.isEnabled

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val hint = resources.getString(R.string.LD_switch_toggle)
        info.addAction(
            AccessibilityNodeInfo.AccessibilityAction(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                hint
            )
        )
    }

    /**
     * While enabled, every touch on the layout, including the label, is taken from the children
     * and handled in onTouchEvent. While disabled, touches go to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // intercept click events on this ConstraintLayout parent (touching the label, for example).
        return isEnabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_UP) {
            // toggle once per tap, on the up event
            toggle()
        }
        // While enabled, consuming every event, including ACTION_DOWN, is what makes the later ACTION_UP arrive
        // here.
        return true
    }

    override fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
        // The description is rebuilt before the announcement so the announcement reflects the new
        // state.
        updateContentDescription()
        // notify talkback of state change
        binding.switchView.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    }

    override fun setEnabled(enabled: Boolean) {
        binding.switchView.isEnabled = enabled
    }

    override fun toggle() {
        setChecked(!isChecked)
    }

    /**
     * Register a callback to be invoked when the checked state of this button changes.
     */
    fun setOnCheckedChangeListener(onCheckedChanged: (checked: Boolean) -> Unit) {
        // The listener is attached to switchView, so it fires for taps and for setChecked calls in
        // code.
        binding.switchView.setOnCheckedChangeListener(
            CheckedChangeListener(
                onCheckedChanged
            )
        )
    }

    /**
     * Label is set before the checked state, so the description is rebuilt again once the state is
     * known.
     */
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Switch, defStyleAttr, 0)
        try {
            label = attributes.getString(R.styleable.Switch_label)
            isChecked = attributes.getBoolean(R.styleable.Switch_checked, false)
            isEnabled = attributes.getBoolean(R.styleable.Switch_enabled, true)
        } finally {
            // Recycled in finally so the attributes are released even if reading one throws.
            attributes.recycle()
        }

        updateContentDescription()
    }

    private companion object {
        const val ZERO_VALUE = 0
    }
}
