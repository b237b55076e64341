/*
 * Holds the values the home page chart is drawn from: left and right selector options, center
 * text, chart entries, axis formatters and bounds, marker settings, an axis start timestamp and a
 * timezone.
 */
package seller.graph.model

import chart.AxisValueFormatter
import com.github.mikephil.charting.data.Entry

/**
 * Unless a caller passes other values, the x axis uses 7 data points, the y axis uses 4, and the y
 * minimum is 0.
 */
data class HomePageGraphUiValues(
    val leftSelections: List<String>?,
    val leftSelectedValue: String?,
    val rightSelections: List<String>?,
    val rightSelectedValue: String?,
    val centerTextNumber: String?,
    val centerTextUnit: String?,
    val centerSubText: String?,
    val axisValues: List<Entry>,
    val xAxisValueFormatter: AxisValueFormatter?,
    val xMinValue: Float?,
    val xMaxValue: Float?,
    val xDataPoints: Int? = 7,
    val yAxisValueFormatter: AxisValueFormatter?,
    val yMinValue: Float? = 0f,
    val yMaxValue: Float?,
    val yDataPoints: Int? = 4,
    val lastUpdateAt: String?,
    val graphMarkerTrailerText: String?,
    val isMarkerAvailable: Boolean,
    val isHourlyGraph: Boolean,
    val axisStartDate: Long,
    val timezone: String,
)
