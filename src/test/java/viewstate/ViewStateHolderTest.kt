package viewstate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import controller.BaseController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewcomponent.ViewComponent

/** A controller bound through a view's state holder renders into the view, as the components do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewStateHolderTest {

    private data class Count(val value: Int) : ViewState

    private class CountView(context: Context) : View(context), ViewComponent<CountView, Count, CountController> {
        private val holder = ViewStateHolder<CountView, Count, CountController>()
        val changes = mutableListOf<Pair<Int, Int>>()
        override fun getViewState(): Count? = holder.viewState
        override fun setViewState(viewState: Count) { holder.viewState = viewState }
        override fun getViewController(): CountController? = holder.controller
        override fun setViewController(view: CountView, controller: CountController?) = holder.setViewController(view, controller)
        override fun setFollowWindowFocus(followWindowFocus: Boolean) = holder.setFollowWindowFocus(followWindowFocus)
        override fun onStateChanged(oldState: Count, newState: Count) { changes += oldState.value to newState.value }
    }

    private class CountController : BaseController<CountView, Int>("CountController") {
        var count = 0
        var renders = 0
        fun boundView() = viewRef.get()
        override fun render() {
            renders++
            viewRef.get()?.setViewState(Count(count))
        }
    }

    private val context = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun bindingRendersAndOnlyChangedStatesReachTheView() {
        val view = CountView(context)
        val controller = CountController()
        view.setViewController(view, controller)
        controller.count = 2
        controller.render()
        controller.render()
        assertEquals(listOf(0 to 0, 0 to 2), view.changes)
        assertEquals(Count(2), view.viewState)
    }

    @Test
    fun anotherControllerTakesTheViewFromTheFirst() {
        val view = CountView(context)
        val first = CountController()
        val second = CountController()
        view.setViewController(view, first)
        view.setViewController(view, second)
        assertNull(first.boundView())
        assertSame(view, second.boundView())
        assertSame(second, view.viewController)
    }

    @Test
    fun windowFocusResumesTheControllerOnlyWhileFollowed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val view = CountView(activity.get())
        activity.get().setContentView(view)
        val controller = CountController()
        view.setViewController(view, controller)
        fun refocus() {
            activity.windowFocusChanged(false).windowFocusChanged(true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        refocus()
        assertEquals(2, controller.renders)
        view.setFollowWindowFocus(false)
        refocus()
        assertEquals(2, controller.renders)
    }
}
