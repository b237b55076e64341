/*
 * Applies one value per call according to kind: kind 0 renders the dashboard graph from a
 * HomePageState onto the SellerDashboardFragment, kind 1 fills an EventParamsBuilder, and other
 * kinds act on a SignUpFormController. Loading, Loaded and LoadError each set the visibility of
 * the loader, the content and the section. Loaded also binds both dropdowns, the centre texts, the
 * axis and graph styles and a fresh LineDataSet. Screen tracker phases follow a fixed sequence:
 * Loading closes open phases and starts networkCall, and Loaded ends networkCall, times renderPage
 * around the drawing and then reports homePageGraph.
 */
package dashboard.ui

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import app.auth.ui2.PageViewOrDismissLambda
import com.miroro.android.seller.R
import design.foundation.colors.ColorPalette
import app.listeners.DebouncedClickUtils
import app.module3.ApiRegistry
import app.navigation5.LoginFlowState
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags
import seller.icons2.SellerHomeIcons
import app.context.DrawableSource
import app.styledtext.StringsHelper
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.miroro.glass.auth.ui.signup.SignUpFormController
import com.miroro.glass.chart.ui.shared.LineChartView
import com.miroro.glass.seller.home.ui.dashboard.HomePageState
import com.miroro.glass.seller.home.ui.dashboard.SellerDashboardFragment
import com.miroro.glass.seller.home.ui.dashboard.graph.GraphOnTapMarkerView
import glass.platform.performance.PerformanceTrackerKt.track

/**
 * Renders the dashboard graph state (kind 0), builds the "crossClose" edit-price analytics
 * params (kind 1) or handles the sign-in-with-email click (other kinds).
 */
class DashboardUiObserver(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val c = value as HomePageState
                // With the chart flag off, the whole kind-0 path is skipped, and no view or
                // tracker phase changes.
                if (!getHomeDashboardFlags().isHomeDashboardChartGraphEnabled()) return
                val me = target as SellerDashboardFragment
                val isLoaded = c is HomePageState.Loaded
                val tracker = me.screenTracker
                // A state other than the three handled ones falls through every branch and changes
                // nothing.
                if (isLoaded) {
                    tracker.endPhase("networkCall")
                    tracker.startPhase("renderPage")
                    me.binding.graphLoader.visibility = View.GONE
                    me.binding.graphCard.graphContent.visibility = View.VISIBLE
                    me.binding.graphCard.lineChartView.visibility = View.VISIBLE
                    // Only Loaded carries graph values, so the cast is made inside this branch.
                    val dropDowns =
                        (c as HomePageState.Loaded).homePageGraphUiValues

                    // Each dropdown is bound with its option list and its currently selected
                    // value.
                    me.bindDropdown(
                        dropDowns.leftSelections,
                        me.binding.graphCard.leftDropdown,
                        dropDowns.leftSelectedValue
                    )

                    me.bindDropdown(
                        dropDowns.rightSelections,
                        me.binding.graphCard.rightDropdown,
                        dropDowns.rightSelectedValue
                    )

                    if (getHomeDashboardFlags().isHomeDashboardChartGraphEnabled()) {
                        me.binding.graphCard.graphInfo.visibility = View.VISIBLE
                        // Clicks on the info icon are debounced and handled by
                        // DashboardClickListener with kind 0.
                        DebouncedClickUtils.setDebouncedClickListener(
                            me.binding.graphCard.graphInfo,
                            DashboardClickListener(me, 0)
                        )
                    }
                    me.binding.graphSection.visibility = View.VISIBLE
                    val graphCard = me.binding.graphCard
                    graphCard.centerNumber.text = dropDowns.centerTextNumber
                    graphCard.centerUnit.text = dropDowns.centerTextUnit
                    graphCard.centerSubText.text = dropDowns.centerSubText

                    // A missing update time is formatted as an empty updatedTime.
                    val lastUpdated = dropDowns.lastUpdateAt ?: ""
                    graphCard.lastUpdated.text = StringsHelper.getFormatted(
                        R.string.dashboard_ui_text_2,
                        "updatedTime" to lastUpdated
                    )
                    val chartView = me.binding.graphCard.lineChartView
                    chartView.setPaddingForGraph()

                    // Missing x bounds default to 0f, and a missing point count defaults to 6.
                    val xAxisStyles = LineChartView.AxisStyles(
                        null,
                        10.0f,
                        ColorPalette.axisTextColor(),
                        Typeface.create(
                            "Caption", Typeface.NORMAL
                        ),
                        false,
                        0.0f,
                        dropDowns.xAxisValueFormatter,
                        1.0f,
                        1.0f,
                        dropDowns.xMinValue ?: 0f,
                        dropDowns.xMaxValue ?: 0f,
                        dropDowns.xDataPoints ?: 6,
                        true,
                        true
                    )
                    chartView.setXAxisStyles(LineChartView.XAxisStyles(xAxisStyles))

                    // The tap marker exists only when isMarkerAvailable is true. Its boolean
                    // argument is true only when the left dropdown's text equals the
                    // dashboard_ui_text string; a null text gives false, because equals on a null
                    // String? receiver returns false.
                    val markerContainer = if (dropDowns.isMarkerAvailable) {
                        GraphOnTapMarkerView(
                            me.requireContext(),
                            R.layout.dashboard_ui,
                            dropDowns.graphMarkerTrailerText ?: "",
                            dropDowns.timezone,
                            dropDowns.isHourlyGraph,
                            me.binding.graphCard.leftDropdown.editText.text?.toString()
                                .equals(StringsHelper.getString(R.string.dashboard_ui_text)),
                            dropDowns.axisStartDate
                        )
                    } else {
                        null
                    }

                    chartView.setGraphStyles(
                        LineChartView.GraphStyles(
                            true,
                            "",
                            true,
                            markerContainer
                        )
                    )
                    // As on the x axis, missing y bounds fall back to 0f and a missing point count
                    // falls back to 6.
                    chartView.setYAxisStyles(
                        LineChartView.YAxisStyles(
                            LineChartView.AxisStyles(
                                ColorPalette.gray160,
                                10.0f,
                                null,
                                Typeface.create(
                                    "Caption", Typeface.NORMAL
                                ),
                                true,
                                1.0f,
                                dropDowns.yAxisValueFormatter,
                                100.0f,
                                100.0f,
                                dropDowns.yMinValue ?: 0f,
                                dropDowns.yMaxValue ?: 0f,
                                dropDowns.yDataPoints ?: 6,
                                true,
                                false
                            )
                        )
                    )
                    val color = ColorPalette.white
                    val startColor = ColorPalette.gray100
                    val chartContext = chartView.binding.root.context
                    // The shimmer drawable is resolved through the chart's own context and later
                    // becomes the line's fill.
                    val simmerDrawable = ContextCompat.getDrawable(
                        chartContext,
                        (SellerHomeIcons.roundShimmerIcon.getValue(SellerHomeIcons::class.java, SellerHomeIcons::roundShimmerIcon) as DrawableSource).getTitleResId(chartContext)
                    )
                    val dataSet = LineDataSet(dropDowns.axisValues, "")
                    // Clearing first drops the previous Loaded state's data before the new set is
                    // attached.
                    chartView.lineChartBinding.lineChart.clear()
                    val lineChart = chartView.lineChartBinding.lineChart
                    lineChart.setPinchZoom(false)
                    lineChart.isDoubleTapToZoomEnabled = false
                    lineChart.isScaleXEnabled = false
                    lineChart.isScaleYEnabled = false
                    lineChart.data = LineData(dataSet)

                    // Styling is set after the data set is wrapped in LineData, which still holds
                    // this same instance, so the invalidate calls below draw with these settings.
                    dataSet.color = color.resolveColor(chartView.context)
                    dataSet.lineWidth = 2f
                    dataSet.setDrawCircles(false)
                    dataSet.setDrawHorizontalHighlightIndicator(false)
                    dataSet.valueTextSize = 13f
                    dataSet.valueTextColor = startColor.resolveColor(chartView.context)
                    dataSet.setDrawFilled(true)
                    dataSet.setDrawValues(false)
                    dataSet.fillDrawable = simmerDrawable
                    chartView.invalidate()
                    chartView.invalidate()
                    // renderPage ends only after the chart is configured, and then the trace is
                    // reported under homePageGraph.
                    tracker.endPhase("renderPage")
                    track(tracker, "homePageGraph", null, null, null)
                } else if (c == HomePageState.Loading) {
                    // Open phases are closed first, so a reload starts a fresh networkCall phase
                    // even if an earlier renderPage never ended.
                    tracker.endOpenPhases()
                    tracker.startPhase("networkCall")
                    me.binding.graphSection.visibility = View.VISIBLE
                    me.binding.graphLoader.visibility = View.VISIBLE
                    me.binding.graphCard.graphContent.visibility = View.GONE
                } else if (c == HomePageState.LoadError) {
                    // On error the whole section is hidden, including the loader.
                    me.binding.graphSection.visibility = View.GONE
                    me.binding.graphLoader.visibility = View.GONE
                    me.binding.graphCard.graphContent.visibility = View.GONE
                }
            }
            1 -> {
                // Uses the same pairs as the outside-close variant except the button name; the
                // cast to non-null String throws if target is not a String.
                val params = value as EventParamsBuilder
                params.addPair("editPriceClick", "moduleName")
                params.addPair("editCatalogPrice", "moduleType")
                params.addPair("crossClose", "buttonName")
                params.addPair("editCatalogPrice", "pageName")
                params.addPair("editCatalogPrice", "sellerPageName")
                params.addPair(target as String, "itemId")
            }
            else -> {
                // Records the signInWithEmail event for the controller's fragment, then opens the
                // sign-in sheet with the identifier field's current text and LoginFlowState.NONE.
                val controller = target as SignUpFormController
                val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
                val analyticsParams = PageViewOrDismissLambda(controller, 0)
                pageTracker.trackFragmentEvent(controller.fragment, "signInWithEmail", analyticsParams)
                controller.openSignInBottomSheet(controller.getActiveIdentifierField().editText.text.toString(), LoginFlowState.NONE)
            }
        }
    }
}
