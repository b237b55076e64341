/*
 * Shows a countdown as days, hours, minutes and seconds, each a value TextView beside a tag
 * TextView inflated from a layout into this ConstraintLayout. The constructor reads the
 * ticker_view styled attributes, falling back to theme attributes, and then sets tag visibility,
 * value widths, whether seconds are shown and the styling of the group spacer views. The chosen
 * DecimalFormat is kept in formatter. getAccessibilityText reads the displayed texts back and
 * builds one spoken string from the units that are not at zero.
 */
package com.miroro.glass.tempo.shared.view.eventtimer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.tempo.shared.R
import app.view.binding.TickerViewBinding
import java.text.DecimalFormat
import viewutil.getThemeAttrData
import viewutil.getThemeAttrValue

open class TickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    @VisibleForTesting
    internal val binding: TickerViewBinding
    @VisibleForTesting
    internal var textAppearanceValueHighlightOn:Int
    @VisibleForTesting
    internal var textAppearanceTagHighlightOn:Int
    private val highlightColor: Int
    @VisibleForTesting
    internal var tagsVisible:Boolean = false
    @VisibleForTesting
    internal var hideSeconds:Boolean = false
    @VisibleForTesting
    internal var formatter:DecimalFormat

    init {
        LayoutInflater.from(context).inflate(R.layout.lib_shared_ticker_view, this)
        binding = TickerViewBinding.bind(this)
        // Theme values used as fallbacks when the XML attributes below are absent.
        val textAppearanceNormal = context.getThemeAttrValue(R.attr.textAppearanceHeadlineSmall)
        val textAppearanceTags = context.getThemeAttrValue(R.attr.textAppearanceBodyMedium)
        val textColorOff = context.getThemeAttrData(R.attr.colorOnSurfaceVariant)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ticker_view, 0, 0)
        val textAppearanceValue = array.getResourceId(R.styleable.ticker_view_textAppearanceValueNormal, textAppearanceNormal)
        // The "on" value appearance falls back to the normal value appearance, which in turn falls
        // back to the headline-small theme appearance.
        textAppearanceValueHighlightOn = array.getResourceId(R.styleable.ticker_view_textAppearanceValueOn, textAppearanceValue)
        // The tag fallback chain is the "on" attribute, then the "normal" tag attribute, then the
        // body-medium theme appearance.
        textAppearanceTagHighlightOn = array.getResourceId(R.styleable.ticker_view_textAppearanceTagOn, array.getResourceId(R.styleable.ticker_view_textAppearanceTagNormal, textAppearanceTags))
        // Without textColorOn, the highlight colour is the same colorOnSurfaceVariant colour used
        // for the "off" text.
        highlightColor = array.getColor(R.styleable.ticker_view_textColorOn, textColorOff)
        val nonHighlightedTextColor = array.getColor(R.styleable.ticker_view_textColorOff, textColorOff)
        tagsVisible = array.getBoolean(R.styleable.ticker_view_tickerViewTagsVisible, false)
        hideSeconds = array.getBoolean(R.styleable.ticker_view_tickerViewHideSeconds, false)
        val zeroPad = array.getBoolean(R.styleable.ticker_view_tickerViewDoubleDigit, false)
        // With padding, 5 formats as "05" and 12 as "12"; without it, 5 formats as "5".
        formatter = if(zeroPad) DecimalFormat("00") else DecimalFormat("0")
        // All attribute reads must come before this line, because the TypedArray cannot be read
        // after it is recycled.
        array.recycle()

        val visibility = if(tagsVisible) View.VISIBLE else View.GONE

        with(binding) {
            daysTag.visibility = visibility
            hoursTag.visibility = visibility
            minutesTag.visibility = visibility
            secondsTag.visibility = visibility
            // While tags are shown, each value keeps at least one em of width; a minEms of 0
            // removes that minimum.
            if(tagsVisible) {
                daysValue.minEms = 1
                hoursValue.minEms = 1
                minutesValue.minEms = 1
                secondsValue.minEms = 1
            } else {
                daysValue.minEms = 0
                hoursValue.minEms = 0
                minutesValue.minEms = 0
                secondsValue.minEms = 0
            }

            // This must run after the tag visibility above, because GONE here overrides the
            // VISIBLE that secondsTag may have just been given.
            if(hideSeconds) {
                secondsValue.visibility = View.GONE
                secondsTag.visibility = View.GONE
                secondsGroupTagSpace.visibility = View.GONE
            }
        }
        // The spacers between groups get the value appearance and the highlight colour, so their
        // text uses the same metrics as the numbers.
        applyTextStyle(binding.hoursGroupTagSpace, textAppearanceValue, highlightColor)
        applyTextStyle(binding.minutesGroupTagSpace, textAppearanceValue, highlightColor)
        applyTextStyle(binding.secondsGroupTagSpace, textAppearanceValue, highlightColor)
    }

    private fun applyTextStyle(view:TextView, textAppearance:Int, color:Int){
        view.setTextAppearance(textAppearance)
        view.setTextColor(color)
    }

    /**
     * For example, with days shown, values "02", "05", "00", "09" and tags "d", "h", "m", "s", the
     * result is "2 d 5 h 9 s". Minutes are skipped because "00" is a placeholder.
     */
    fun getAccessibilityText(): String {
        val sb = StringBuilder()

        with(binding) {

            // Days are included whenever their group is visible, even when the value is zero,
            // whereas the other units depend on isNotPlaceholder.
            if (daysGroupTag.visibility == View.VISIBLE) {
                // Leading zeros are stripped so "05" is read as "5"; a value of "00" is read as
                // "0".
                val days = daysValue.text.trimStart('0').ifEmpty { "0" }
                val daysTagText = daysTag.text
                sb.append("$days $daysTagText" + " ")
            }

            if (isNotPlaceholder(hoursValue.text)) {
                // The value cannot be all zeros here, so trimming "05" gives "5" and "10" stays
                // "10".
                val hours = hoursValue.text.trimStart('0')
                val hoursTagText = hoursTag.text
                sb.append("$hours $hoursTagText" + " ")
            }


            if (isNotPlaceholder(minutesValue.text)) {
                val minutes = minutesValue.text.trimStart('0')
                val minutesTagText = minutesTag.text
                sb.append("$minutes $minutesTagText" + " ")
            }

            if (isNotPlaceholder(secondsValue.text)) {
                val seconds = secondsValue.text.trimStart('0')
                val secondsTagText = secondsTag.text
                // Seconds are added without a trailing space, and the final trim removes the one
                // left by an earlier unit when seconds are skipped.
                sb.append("$seconds $secondsTagText")
            }

        }
        return sb.toString().trim()
    }

    /**
     * Two-character text matches the "00" format and any other length matches "0", so zero is
     * judged against the formatter's output.
     */
    private fun isNotPlaceholder(sequence: CharSequence): Boolean = if (sequence.length == 2) sequence != "00" else sequence != "0"
}
