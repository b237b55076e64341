package app.buynow.item

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.miroro.android.seller.R
import glass.platform.design.components.callouthighlight.WcpScrollCalloutHighlight
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The close icon of a callout highlight closes the callout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalloutCloseTest {

    @Test
    fun closeTapTakesTheCalloutOffTheScreen() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val screen = FrameLayout(context)
        val callout = WcpScrollCalloutHighlight(context)
        screen.addView(callout)
        ClickDispatcher(callout, 1).onClick(callout)
        assertEquals(0, screen.childCount)
    }
}
