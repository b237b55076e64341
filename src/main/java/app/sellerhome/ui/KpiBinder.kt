/*
 * Binds one KPI into a KPI card. It sets the name and value text, decides whether the card is
 * clickable, and subscribes the card to a shared LiveData so that each emission reruns
 * KpiDescriptionUpdater for it. One observer per card is kept in a weak map and replaced on every
 * rebind.
 */
package app.sellerhome.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.WeakHashMap
import app.filters.FeatureFlagCheck
import app.listeners.DebouncedClickUtils
import app.module3.ApiRegistry
import seller.binding.KpiCardHolder
import com.miroro.glass.seller.home.service.KPI
import ui.binding2.BindingViewHolder

internal class KpiBinder(
    private val liveData: LiveData<Unit>,
    private val owner: LifecycleOwner,
    private val onClick: (url: String, text: String, v: View) -> Unit
) : Function3<BindingViewHolder<KPI, KpiCardHolder>?, KpiCardHolder, KPI, Unit> {
    /**
     * Weak keys let holders that are no longer referenced drop out without an explicit unbind.
     */
    private val observers = WeakHashMap<KpiCardHolder, Observer<in Unit>>()
    override fun invoke(holder: BindingViewHolder<KPI, KpiCardHolder>?, c: KpiCardHolder, kpi: KPI) {
        val v = c.name
        val text2 = kpi.title
        v.text = text2
        val used = kpi.value
        c.value.text = used
        val card = c.card
        val clickUrl = kpi.clickUrl
        // A "rating" URL always disables the click. A "payments" URL keeps the click only if
        // FeatureFlagCheck is absent from ApiRegistry or reports enabled. Any other URL, including
        // null, gets the listener.
        if ((clickUrl != null) && clickUrl.contains("rating")) {
            card.isClickable = false
        } else {
            val api = if ((clickUrl != null) && clickUrl.contains("payments")) {
                ApiRegistry.getApi(FeatureFlagCheck::class.java)
            } else null
            if ((api != null) && !api.isEnabled()) {
                card.isClickable = false
            } else {
                DebouncedClickUtils.setDebouncedClickListener(
                    card, KpiClickListener(
                        onClick,
                        kpi
                    )
                )
            }
        }
        val kpiDescriptionUpdater = KpiDescriptionUpdater(
            c, kpi
        )
        val observer = ObserverAdapter(
            kpiDescriptionUpdater
        )
        // Each bind replaces the card's previous observer on the LiveData, tied to the owner's lifecycle.
        observers.remove(c)?.let { liveData.removeObserver(it) }
        observers[c] = observer
        // If the LiveData already holds a value, the new observer receives it once the owner is
        // active.
        liveData.observe(owner, observer)
    }
}
