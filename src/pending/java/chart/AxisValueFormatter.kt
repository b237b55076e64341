package chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the values of one graph axis; the home page graph builds one for each axis.
 */
abstract class AxisValueFormatter : ValueFormatter() {
    abstract override fun getFormattedValue(value: Float): String
}
