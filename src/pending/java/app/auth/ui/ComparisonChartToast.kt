/*
 * Refreshes the comparison, then shows a limit-reached toast and posts AccessibilityEventRunnable
 * on the chart container two seconds later. When the limit is not reached, it shows a
 * no-attributes toast instead.
 */
package app.auth.ui

import android.widget.Toast
import app.styledtext.StringsHelper
import com.miroro.glass.ui.product.tile.comparisonchart.ComparisonChartView

internal class ComparisonChartToast(private val chartView: ComparisonChartView) : () -> Unit {
    override fun invoke() {
        chartView.refreshComparison()
        // isLimitReached is read after refreshComparison, so the branch follows the refreshed
        // state.
        if (chartView.isLimitReached) {
            Toast.makeText(chartView.context, StringsHelper.getString(R.string.product_comparison_chart_limit), Toast.LENGTH_SHORT).show()
            chartView.binding.chartContainer.postDelayed(AccessibilityEventRunnable(chartView), 2000)
        } else Toast.makeText(chartView.context, StringsHelper.getString(R.string.product_no_comparison_attributes), Toast.LENGTH_SHORT).show()
    }
}
