/*
 * Refreshes a bound KPI card whenever the observed LiveData emits: it rewrites the value text and
 * rebuilds the layout's content description.
 */
package app.sellerhome.ui

import com.miroro.android.seller.R
import seller.binding.KpiCardHolder
import app.styledtext.StringsHelper
import com.miroro.glass.seller.home.service.KPI

internal class KpiDescriptionUpdater(
    private val views: KpiCardHolder,
    private val kpi: KPI
) : Function1<Unit, Unit> {
    override fun invoke(ignore: Unit) {
        val view = views.value
        view.text = kpi.value
        val text = views.name.text
        val text2 = views.value.text
        // The name and value text are joined by a space, for example "Orders 12", and passed as
        // "value".
        val formatted = StringsHelper.getFormatted(
            R.string.kpi_description_updater_text, *arrayOf(
                "value" to ("$text $text2".toString())
            )
        )
        views.layout.contentDescription = formatted
    }
}
