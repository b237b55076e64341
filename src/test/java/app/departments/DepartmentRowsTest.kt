package app.departments

import android.app.Application
import android.net.Uri
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.module3.ApiProvider
import app.module3.ApiRegistry
import app.module3.PlatformApi
import app.navigation9.FeatureFlags
import app.ui.marker.SubNavigationCell
import com.miroro.android.seller.R
import com.miroro.glass.tempo.shared.component.subnavigation.ui.view.SubNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The sub-navigation list shows one row per department. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepartmentRowsTest {

    @Test
    fun eachRowShowsItsDepartmentsTitle() {
        val saved = ApiRegistry.registry
        // The rows read the tooltip switch from the registry; here it is off.
        ApiRegistry.registry = object : ApiProvider {
            override fun <C> getCapabilities(type: Class<C>): Set<C> = emptySet()
            @Suppress("UNCHECKED_CAST")
            override fun <T> getApi(apiClass: Class<T>): T? = if (apiClass == FeatureFlags::class.java) FeatureFlags { false } as T else null
            override fun <P : PlatformApi> getPlatformApi(apiClass: Class<P>): P? = null
        }
        try {
            val list = SubNavigationView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
            list.layoutManager = LinearLayoutManager(list.context)
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as ListAdapter<SubNavigationCell, RecyclerView.ViewHolder>
            adapter.submitList(listOf(SubNavigationCell("Electronics", Uri.parse("app://departments/electronics"), null, false)))
            val row = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(row, 0)
            assertEquals("Electronics", row.itemView.findViewById<TextView>(R.id.label)!!.text.toString())
        } finally {
            ApiRegistry.registry = saved
        }
    }
}
