package app.binding4

import android.app.Application
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A binding of the app inflates the layout and finds the view that it names by number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberedLayoutTest {

    @Test
    fun bindingInflatesItsNumberedLayout() {
        val context = RuntimeEnvironment.getApplication()
        val binding = SingleTextBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root is ConstraintLayout)
        assertEquals(2131362156, binding.titleText.id)
    }
}
