package app.callout

import android.app.Application
import androidx.room.Room
import glass.platform.inappmessaging.callout.CalloutDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The callout store counts each showing of a callout in its database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalloutCountTest {

    @Test
    fun eachShowingOnANewPageRaisesTheCount() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CalloutDatabase::class.java).build()
        val dao = database.calloutDao()
        dao.syncRange("tip", "home", 2_000, 1_000)
        dao.syncRange("tip", "orders", 2_000, 1_000)
        assertEquals(2, dao.countLocal("tip"))
        database.close()
    }
}
