package living.design.themed

import android.content.Context
import android.icu.text.MessageFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import android.widget.LinearLayout

import androidx.annotation.StringRes

import databinding.SwitchBinding

import ui.listeners.SwitchCheckListener
import ui.listeners.SwitchTouchListener

/**
 * Switch with a label, keeping its content description in sync with the checked state.
 */
open class Switch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Attaches the inflated layout to this view; inflated on first access from the label setter in
     * init.
     */
    @get:JvmName("getBinding")
    internal val binding: SwitchBinding by lazy {
        val inflater = LayoutInflater.from(context)
        SwitchBinding.inflate(inflater, this, true)
    }

    var label: String? = null
        set(value) {
            field = value
            // Always reflects the value just stored in the backing field.
            binding.labelText.text = label
            binding.labelText.visibility = if (!value.isNullOrBlank()) View.VISIBLE else View.GONE
            updateContentDescription()
        }

    init {
        // Attribute indices are positional and must match the declared order in the Switch
        // styleable.
        val a = context.obtainStyledAttributes(attrs, R.styleable.Switch, defStyleAttr, DEFAULT_STYLE)

        try {
            label = a.getString(0)
            // isEnabled is applied after isChecked, and both go to the inner switch through the
            // overrides below.
            isChecked = a.getBoolean(2, false)
            isEnabled = a.getBoolean(1, true)
        } finally {
            a.recycle()
        }

        // Called again after init reads attributes so the description covers both label and
        // checked state even when no label was given.
        updateContentDescription()
        binding.switchView.let {
            it.setTrackResource(R.drawable.ic_toggle_switch_track)
            it.setThumbResource(R.drawable.ic_toggle_switch_thumb)
        }

        binding.labelText.setOnTouchListener(SwitchTouchListener(this))
    }

    /**
     * Checked and enabled state live in the inner switch, not in this layout.
     */
    final override fun isChecked(): Boolean = binding.switchView.isChecked

    final override fun isEnabled(): Boolean = binding.switchView.isEnabled

    final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val action = resources.getString(R.string.le_switch_toggle_action)
        // Names the click action so accessibility services announce a toggle hint instead of a
        // generic click.
        info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, action))
    }

    override fun setChecked(checked: Boolean) {
        binding.switchView.isChecked = checked
        updateContentDescription()
        // Send event to make sure the updated content description gets announced.
        binding.switchView.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    }

    override fun setEnabled(enabled: Boolean) {
        binding.switchView.isEnabled = enabled
    }

    /**
     * Sets a resource as the text describing the label.
     */
    fun setLabel(@StringRes stringResId: Int) {
        label = resources.getString(stringResId)
    }

    /**
     * Sets a listener to handle a check change of the checkbox.
     */
    fun setOnCheckedChangeListener(onCheckedChanged: (Boolean) -> Unit) {
        binding.switchView.setOnCheckedChangeListener(SwitchCheckListener(onCheckedChanged))
    }

    final override fun toggle() {
        isChecked = !isChecked
    }

    fun updateContentDescription() {
        val stateDesc = if (isChecked) R.string.le_switch_checked else R.string.le_switch_unchecked
        // A missing label becomes an empty string so the named argument always exists in the
        // message pattern.
        val args = mapOf("label" to (label ?: ""), "state" to resources.getString(stateDesc))
        // The pattern must use the named placeholders label and state, which MessageFormat fills
        // from the map.
        contentDescription = MessageFormat.format(resources.getString(R.string.le_switch_content_description), args)
    }

    private companion object {
        const val DEFAULT_STYLE = 0
    }
}
