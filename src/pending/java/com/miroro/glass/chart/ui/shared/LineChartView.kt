package com.miroro.glass.chart.ui.shared

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import chart.AxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import design.foundation.utils.color.ThemedColor

/**
 * A line graph card body: holds a LineChart and applies the axis and graph styles that the
 * caller sets.
 */
class LineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The chart's host view and the chart in it. */
    class LineChartBinding(private val host: FrameLayout, val lineChart: LineChart) : ViewBinding {
        override fun getRoot(): View = host
    }

    val lineChartBinding = LineChartBinding(this, LineChart(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) })

    val binding: ViewBinding get() = lineChartBinding

    /**
     * How one axis looks: [gridColor] and [textColor] fall back to the chart's defaults when null,
     * [spaceMin] and [spaceMax] widen the range only when [min] and [max] leave it to the data.
     */
    class AxisStyles(
        val gridColor: ThemedColor?,
        val textSize: Float,
        val textColor: ThemedColor?,
        val typeface: Typeface?,
        val drawGridLines: Boolean,
        val gridLineWidth: Float,
        val valueFormatter: AxisValueFormatter?,
        val spaceMin: Float,
        val spaceMax: Float,
        val min: Float,
        val max: Float,
        val labelCount: Int,
        val enabled: Boolean,
        val drawAxisLine: Boolean,
    )

    class XAxisStyles(val axis: AxisStyles)

    class YAxisStyles(val axis: AxisStyles)

    /** Whether taps select points, the chart's description, and the marker shown at a selected point. */
    class GraphStyles(
        val touchEnabled: Boolean,
        val description: String,
        val drawMarkers: Boolean,
        val marker: MarkerView?,
    )

    /** Leaves room around the plot for the axis labels. */
    fun setPaddingForGraph() {
        val padding = (GRAPH_PADDING_DP * resources.displayMetrics.density).toInt()
        lineChartBinding.lineChart.setPadding(padding, padding, padding, padding)
    }

    fun setXAxisStyles(styles: XAxisStyles) {
        apply(lineChartBinding.lineChart.xAxis, styles.axis)
        lineChartBinding.lineChart.invalidate()
    }

    fun setYAxisStyles(styles: YAxisStyles) {
        apply(lineChartBinding.lineChart.axisLeft, styles.axis)
        lineChartBinding.lineChart.invalidate()
    }

    fun setGraphStyles(styles: GraphStyles) {
        val chart = lineChartBinding.lineChart
        chart.setTouchEnabled(styles.touchEnabled)
        chart.contentDescription = styles.description
        chart.setDrawMarkers(styles.drawMarkers)
        chart.setMarker(styles.marker)
        chart.invalidate()
    }

    private fun apply(axis: AxisBase, styles: AxisStyles) {
        axis.isEnabled = styles.enabled
        axis.textSize = styles.textSize
        styles.textColor?.let { axis.textColor = it.resolveColor(context) }
        styles.gridColor?.let { axis.gridColor = it.resolveColor(context) }
        axis.typeface = styles.typeface
        axis.setDrawGridLines(styles.drawGridLines)
        axis.gridLineWidth = styles.gridLineWidth
        axis.setDrawAxisLine(styles.drawAxisLine)
        axis.valueFormatter = styles.valueFormatter
        axis.setSpaceMin(styles.spaceMin)
        axis.setSpaceMax(styles.spaceMax)
        if (styles.max > styles.min) {
            axis.setAxisMinimum(styles.min)
            axis.setAxisMaximum(styles.max)
        }
        axis.labelCount = styles.labelCount
    }

    private companion object {
        const val GRAPH_PADDING_DP = 8
    }
}
