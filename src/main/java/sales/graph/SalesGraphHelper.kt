package sales.graph

import app.styledtext.StringsHelper
import chart.AxisValueFormatter
import com.github.mikephil.charting.data.Entry
import com.miroro.glass.featuresellerhome.R
import com.miroro.glass.seller.home.service.ChartItem
import com.miroro.glass.seller.home.service.HomePageGraphValues
import seller.graph.model.HomePageGraphUiValues
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Turns the home page sales graph values into what the graph card shows, for one metric (sales,
 * units sold or orders) over one period (today, by the hour, or the week, by the day). The
 * dropdowns show the metric and period titles; the keys name them in requests and cache entries.
 */
class SalesGraphHelper {

    /** The metric key for a metric title; an unknown title gives sales. */
    fun getMetricKey(metricType: String?): String =
        METRICS.firstOrNull { StringsHelper.getString(it.second) == metricType }?.first ?: ITEM_SALES

    /** The period key for a period title; an unknown title gives the week. */
    fun getPeriodKey(periodType: String?): String =
        PERIODS.firstOrNull { StringsHelper.getString(it.second) == periodType }?.first ?: WEEK

    fun buildSalesGraph(values: HomePageGraphValues, metricKey: String, periodKey: String): HomePageGraphUiValues {
        val hourly = periodKey == TODAY
        val items = values.chartItems.filter { it.orderPlacedMs != null }.sortedBy { it.orderPlacedMs }
        val start = items.firstOrNull()?.orderPlacedMs ?: 0L
        val points = items.map { Entry((it.orderPlacedMs!! - start).toFloat(), metricValue(it, metricKey)) }
        val maxY = points.maxOfOrNull { it.y } ?: 0f
        val zone = ZoneId.systemDefault()
        val total = when (metricKey) {
            UNITS_SOLD -> NumberFormat.getIntegerInstance().format(values.totalUnits)
            ORDERS -> NumberFormat.getIntegerInstance().format(values.totalOrders)
            else -> NumberFormat.getCurrencyInstance().format(values.totalAmount)
        }
        val periodTitle = StringsHelper.getString(PERIODS.first { it.first == periodKey }.second)
        return HomePageGraphUiValues(
            leftSelections = METRICS.map { StringsHelper.getString(it.second) },
            leftSelectedValue = StringsHelper.getString(METRICS.first { it.first == metricKey }.second),
            rightSelections = PERIODS.map { StringsHelper.getString(it.second) },
            rightSelectedValue = periodTitle,
            centerTextNumber = total,
            centerTextUnit = "",
            centerSubText = periodTitle,
            axisValues = points,
            xAxisValueFormatter = TimeAxisFormatter(start, zone, if (hourly) "h a" else "MMM d"),
            xMinValue = 0f,
            xMaxValue = points.lastOrNull()?.x ?: 0f,
            xDataPoints = if (hourly) 6 else points.size.coerceIn(2, 7),
            yAxisValueFormatter = CountAxisFormatter(),
            yMinValue = 0f,
            // Headroom above the highest point keeps the line and the marker inside the card.
            yMaxValue = if (maxY > 0f) maxY * 1.25f else 1f,
            yDataPoints = 4,
            lastUpdateAt = values.lastRefreshTimestamp?.let {
                DateTimeFormatter.ofPattern("MMM d, h:mm a").format(Instant.ofEpochMilli(it).atZone(zone))
            },
            graphMarkerTrailerText = "",
            isMarkerAvailable = points.isNotEmpty(),
            isHourlyGraph = hourly,
            axisStartDate = start,
            timezone = zone.id,
        )
    }

    private fun metricValue(item: ChartItem, metricKey: String): Float = when (metricKey) {
        UNITS_SOLD -> item.totalPlacedUnits?.toFloat()
        ORDERS -> item.totalPlacedOrders?.toFloat()
        else -> item.totalPlacedItemAmount?.toFloat()
    } ?: 0f

    /** Labels an x value, the milliseconds since [start], with its time of day or date. */
    private class TimeAxisFormatter(
        private val start: Long,
        private val zone: ZoneId,
        pattern: String,
    ) : AxisValueFormatter() {
        private val formatter = DateTimeFormatter.ofPattern(pattern)

        override fun getFormattedValue(value: Float): String =
            formatter.format(Instant.ofEpochMilli(start + value.toLong()).atZone(zone))
    }

    /** Labels a y value in short form, such as 1.2K. */
    private class CountAxisFormatter : AxisValueFormatter() {
        override fun getFormattedValue(value: Float): String = when {
            value >= 1_000_000f -> String.format("%.1fM", value / 1_000_000f)
            value >= 1_000f -> String.format("%.1fK", value / 1_000f)
            else -> value.toInt().toString()
        }
    }

    companion object {
        const val ITEM_SALES = "itemSales"
        const val UNITS_SOLD = "unitsSold"
        const val ORDERS = "orders"
        const val TODAY = "today"
        const val WEEK = "week"

        private val METRICS = listOf(
            ITEM_SALES to R.string.lbl_message_update_component_trailing_CTA,
            UNITS_SOLD to R.string.seller_home_graph_units_sold,
            ORDERS to R.string.seller_home_graph_orders,
        )
        private val PERIODS = listOf(
            TODAY to R.string.edd_feedback_title_variant,
            WEEK to R.string.edd_feedback_title,
        )
    }
}
