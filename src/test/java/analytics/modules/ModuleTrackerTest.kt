package analytics.modules

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.miroro.analytics.schema.PageEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A module's list tracked on a page, as a page's impression tracker reports it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModuleTrackerTest {

    @Test
    fun aModuleKeepsItsLoadTimeWhenItsListIsTrackedAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "page").commitNow() }
        val list = RecyclerView(activity).apply { setTag(R.id.module_tagged_list, ModulesViewEventDefinition(page, PageEnum.itemDetails)) }
        val module = ModuleId(0, "carousel")
        val entry = ViewModelProvider(page).get(ModuleViewViewModel::class.java).getOrCreateEntry(PageEnum.itemDetails, module)

        ModuleTrackerImpl().trackRecyclerView(list, module)
        val loaded = entry.firstTimestamp
        Thread.sleep(20)
        // Scrolled back into view: tracked again.
        ModuleTrackerImpl().trackRecyclerView(list, module)

        assertEquals(loaded, entry.firstTimestamp)
    }
}
